/*
 * Base for RegionActivity that sets up dependency injection. Construction registers a
 * context-available listener, and that listener runs a one-time injection through RegionInjector.
 * The component comes from an ActivityComponentManager that is created on first use. The default
 * view model factory is wrapped so the component builds the view models it knows.
 */
package com.sellavo.play.ui.user.country;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.DualBindingViewModelActivity;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

/**
 * RegionActivity 的 Hilt 注入基类.
 */

abstract class RegionBaseActivity<VM extends LifecycleViewModel, CVB extends ViewBinding, TVB extends ViewBinding> extends DualBindingViewModelActivity<VM, CVB, TVB> implements GeneratedComponentManagerHolder {
    // Component manager, created lazily.
    private volatile ActivityComponentManager componentManager;

    /**
     * Lock used to protect the creation of the component holder.
     */
    private final Object componentLock = new Object();

    /** Indicates whether members-injection has occurred yet or not. */
    private boolean injected = false;


    /**
     * Package-private, so only classes in this package can extend it; registering here means the
     * listener exists before the activity receives its context.
     */
    RegionBaseActivity() {
        super();
        setupInjection();
    }

    // Returns the stored {@link ActivityComponentManager} instance or constructs a new one.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The inner check under the lock stops two threads that both saw null from each
                // creating a manager; the volatile field makes the finished manager visible to
                // later readers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Marked first, so a second context callback does not inject again.
            injected = true;
            RegionInjector injector = (RegionInjector) generatedComponent();
            // A subclass other than RegionActivity would fail this checked cast with a
            // ClassCastException.
            injector.inject((RegionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Adds a listener so that injection runs once a context is available.
     */
    private void setupInjection() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectIfNeeded();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models the component knows are created with injected dependencies; all others fall
        // back to the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Overridable; componentManager() calls it at most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
