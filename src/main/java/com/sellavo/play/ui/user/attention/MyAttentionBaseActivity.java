/*
 * Binding-only toolbar base for the attention screen that adds Hilt injection without a ViewModel
 * type parameter. A listener added in the constructor runs inject() once a context is available.
 * inject() casts the activity component from generatedComponent() to MyAttentionActivityInjector
 * and injects the concrete activity. That component is created lazily through an
 * ActivityComponentManager.
 */
package com.sellavo.play.ui.user.attention;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.base.activity.SingleBindingToolbarActivity;

abstract class MyAttentionBaseActivity<VB extends ViewBinding>
        extends SingleBindingToolbarActivity<VB>
        implements GeneratedComponentManager<Object> {

    /**
     * Declared volatile so a manager written inside the lock is seen fully constructed by threads
     * that read it without locking.
     */
    private volatile ActivityComponentManager activityComponentManager;

    // Guards the lazy creation of activityComponentManager.
    private final Object componentManagerLock = new Object();

    /**
     * Invoked only from getActivityComponentManager, inside the lock, when no manager exists yet;
     * subclasses may override it.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    /**
     * The first null check avoids locking on later calls, and the second check, made inside the
     * lock, ensures only one manager is ever assigned.
     */
    public final ActivityComponentManager getActivityComponentManager() {
    	if (activityComponentManager == null) {
    		synchronized (componentManagerLock) {
    			if (activityComponentManager == null) {
    				activityComponentManager = createComponentManager();
    			}
    		}
    	}
    	return activityComponentManager;
    }

    // Injects this activity only once, the first time a context becomes available.
    private boolean injected = false;
    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so any nested call to inject() during
            // injection does nothing.
            injected = true;
            ((MyAttentionActivityInjector) generatedComponent())
            .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    private void addInjectionListener() {
    	addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Hilt's activity factory delegates to the superclass factory for ViewModels it does not
     * provide.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory( this,
        		super.getDefaultViewModelProviderFactory());
    }

    /**
     * Package-private, so only this package can subclass it. The listener is registered in the
     * constructor so that it precedes the first context-available callback.
     */
    MyAttentionBaseActivity() {
    	super();
        addInjectionListener();
    }
}
