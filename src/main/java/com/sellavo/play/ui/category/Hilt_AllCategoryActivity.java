/*
 * Hilt base for the all-category activity. It lazily creates a single activity component manager
 * and exposes that manager's generated component. It injects the activity once through
 * AllCategoryActivityInjector when a context becomes available, and supplies Hilt's factory as the
 * default view-model factory.
 */
package com.sellavo.play.ui.category;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.DualBindingViewModelActivity;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_AllCategoryActivity<VM extends LifecycleViewModel, CVB extends ViewBinding, TVB extends ViewBinding> extends DualBindingViewModelActivity<VM, CVB, TVB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the manager assigned under the lock is seen fully built by unsynchronized
     * readers.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_AllCategoryActivity() {
        this.initHiltInjection();
    }

    public final ActivityComponentManager componentManager() {
        // The re-check inside synchronized stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Overridable hook that componentManager() calls at most once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Runs the injection only once.
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AllCategoryActivityInjector) this.generatedComponent()).inject((AllCategoryActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    private void initHiltInjection() {
        // Registered from the constructor, so the listener exists before the activity gets a
        // context, and the guarded inject() makes repeat callbacks harmless.
        this.addOnContextAvailableListener((context) -> {
            this.inject();
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the delegate behind Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
