/*
 * Wires Hilt injection into the preview activity. A listener added in the constructor calls
 * inject() once the context exists. inject() takes the component from a single
 * ActivityComponentManager, created on first use under a lock, and hands the activity to it. The
 * ViewModel factory also comes from Hilt, layered over the superclass default.
 */
package com.sellavo.play.ui.image.preview;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.SingleBindingToolbarActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Injects the activity once a context becomes available
abstract class ImagePreviewBaseActivity<VB extends androidx.viewbinding.ViewBinding> extends SingleBindingToolbarActivity<VB>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile plus the lock make the double-checked creation in componentManager build exactly
     * one manager even under concurrent calls.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so any later context callback returns without injecting a second time.
     */
    private boolean injected = false;

    ImagePreviewBaseActivity() {
        // Adding the listener during construction guarantees it is present when
        // ComponentActivity.onCreate dispatches context availability, so injected fields are ready
        // before PreviewActivity's own onCreate code runs.
        registerContextListener();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component from generatedComponent() does not implement
            // PreviewActivityInjector.
            PreviewActivityInjector injector = (PreviewActivityInjector) generatedComponent();
            // Valid only when the runtime class is PreviewActivity; another subclass would throw
            // ClassCastException here.
            injector.inject((PreviewActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, creating it on first access.
        return componentManager().generatedComponent();
    }
}
