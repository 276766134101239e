/*
 * Hilt base for the browser activity. It creates a single activity component manager on first use
 * and injects the activity once through BrowserActivityInjector. It also supplies Hilt's
 * view-model factory as the default. Injection is started by a context-available listener that the
 * constructor registers.
 */
package com.sellavo.play.ui.browser;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.ViewBindingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

abstract class Hilt_BrowserActivity<CVB extends ViewBinding, TVB extends ViewBinding> extends ViewBindingActivity<CVB, TVB> implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so a manager assigned inside the lock is seen fully built by threads that read it
     * without the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_BrowserActivity() {
        // The listener is registered here, so it is already in place when the activity receives
        // its context and injection is not missed.
        initHiltInjection();
    }

    public final ActivityComponentManager componentManager() {
        // This is a double-checked lock: the second null test inside synchronized stops two racing
        // callers from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Runs the injection only once.
    protected void inject() {
        if (!injected) {
            injected = true;
            ((BrowserActivityInjector) generatedComponent())
                    .inject((BrowserActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void initHiltInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that Hilt's activity factory
        // delegates to.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
