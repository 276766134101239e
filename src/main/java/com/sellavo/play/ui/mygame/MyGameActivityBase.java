/*
 * Adds Hilt injection and Hilt's view-model factory to MyGameActivity. The constructor registers a
 * context-available listener, so injection runs once the activity's context exists. The injected
 * flag limits it to one run. The component manager is created lazily under a lock and backs
 * generatedComponent, whose result is cast to MyGameActivityInjector.
 */
package com.sellavo.play.ui.mygame;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.activity.DualBindingViewModelActivity;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class MyGameActivityBase<VM extends LifecycleViewModel, CVB extends ViewBinding, TVB extends ViewBinding> extends DualBindingViewModelActivity<VM, CVB, TVB> implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    MyGameActivityBase() {
        super();
        initHiltInjection();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field yields one manager even if several threads
        // call this first.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((MyGameActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<MyGameActivity>unsafeCast(this));
        }
    }

    private void initHiltInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt can build injected view models and leave others to the
        // base factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
