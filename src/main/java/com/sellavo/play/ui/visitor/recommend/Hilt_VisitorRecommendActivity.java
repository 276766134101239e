/*
 * Base class that performs Hilt member injection for the visitor recommend activity and supplies
 * Hilt's view model factory. The constructor registers a context-available listener, so injection
 * runs once the activity's context exists and not when a subclass asks for it. The component
 * manager is created lazily under double-checked locking on a volatile field. generatedComponent()
 * goes through that manager, and injectIfNeeded() casts the result to VisitorRecommendInjector to
 * inject the concrete activity.
 */
package com.sellavo.play.ui.visitor.recommend;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.activity.BaseListActivity;

import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VisitorRecommendActivity<VM extends ListViewModel, CVB extends ViewBinding, TVB extends ViewBinding> extends BaseListActivity<VM, CVB, TVB> implements GeneratedComponentManager {

    // Generated Component holder class
    private volatile ActivityComponentManager componentManager;

    // Lock used in getComponentManager()
    private final Object componentManagerLock = new Object();

    // Used to ensure injection is done once.
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; the listener is registered
     * before any lifecycle callback can fire.
     */
    Hilt_VisitorRecommendActivity() {
        registerInjectionListener();
    }

    /**
     * The volatile field is read without the lock, and the lock is taken only while it is still
     * null; the second null check stops two threads from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * The flag is set before injecting, so a repeated call, from the listener or from a subclass,
     * injects only once.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((VisitorRecommendInjector) generatedComponent()).injectVisitorRecommendActivity((VisitorRecommendActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @java.lang.Override
            public void onContextAvailable(android.content.Context context) {
                injectIfNeeded();
            }
        });
    }

    /**
     * Overridable factory for the manager; getComponentManager calls it at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @java.lang.Override
    public final java.lang.Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Wraps the superclass's default factory so Hilt view models receive their dependencies, while
     * other view models fall back to the wrapped factory.
     */
    @java.lang.Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
