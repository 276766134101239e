/*
 * Base activity that sets up dependency injection for MyCommentActivity through Hilt. The
 * constructor registers a context-available listener, and that listener calls injectIfNeeded().
 * That method gets the activity component from an ActivityComponentManager created on first use
 * and injects the activity through CommentInjector. It also wraps the default view model factory
 * so the component can build view models.
 */
package com.sellavo.play.ui.user.comment;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.PageListActivity;

import com.sellavo.play.arch.items.ListViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CommentBaseActivity<VM extends ListViewModel> extends PageListActivity<VM> implements GeneratedComponentManagerHolder {
    // Component manager, created lazily.
    private volatile ActivityComponentManager componentManager;

    /**
     * Lock used to protect the creation of the component holder.
     */
    private final Object componentLock = new Object();

    /** Indicates whether members-injection has occurred yet or not. */
    private boolean injected = false;

    /**
     * Registering here, before any lifecycle call, means injection runs as soon as the activity
     * receives its context, ahead of subclass code that follows super.onCreate().
     */
    CommentBaseActivity() {
        super();
        setupInjection();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked creation: the volatile read skips the lock once the manager exists, and
        // the second check under the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a repeated context callback does not inject a
            // second time.
            injected = true;
            CommentInjector injector = (CommentInjector) generatedComponent();
            // The explicit cast assumes the instance is a MyCommentActivity; any other subclass
            // fails here with a ClassCastException.
            injector.inject((MyCommentActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void setupInjection() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectIfNeeded();
                    }
                });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models the component knows about are created with injected dependencies; all others
        // fall back to the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
