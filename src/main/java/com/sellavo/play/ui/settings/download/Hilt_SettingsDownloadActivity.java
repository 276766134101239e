/*
 * Gives SettingsDownloadActivity its Hilt dependencies through an ActivityComponentManager that is
 * built on first use. inject casts the generated component to SettingsDownloadActivityInjector and
 * passes the activity to it. The constructor registers a context-available listener that calls
 * inject, so injection follows the activity lifecycle and needs no call from subclass code. The
 * default view model factory is wrapped so view models come from the same component.
 */
package com.sellavo.play.ui.settings.download;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.DualBindingViewModelActivity;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class Hilt_SettingsDownloadActivity<VM extends LifecycleViewModel, CVB extends ViewBinding, TVB extends ViewBinding> extends DualBindingViewModelActivity<VM, CVB, TVB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Monitor for the double-checked creation; it is only taken while the manager is still null.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Keeps inject to one run per activity instance, however many times the context listener
     * fires.
     */
    private boolean injected = false;

    Hilt_SettingsDownloadActivity() {
        // Registered in the constructor so injection is tied to the context becoming available
        // rather than to any call in a subclass.
        addInjectionListener();
    }

    /**
     * Lazily creates the component manager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock because another thread may have created the manager
                // between the first check and taking the lock.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    /**
     * Creates the component manager for this activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects the activity if it was not yet injected.
     */
    protected void inject() {
        if (!injected) {
            // Set before the component call, so a nested call to inject during injection returns
            // at once.
            injected = true;
            ((SettingsDownloadActivityInjector) generatedComponent()).inject((SettingsDownloadActivity) UnsafeCasts.unsafeCast(this));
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory instead of replacing it, so that factory is still passed
        // along.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
