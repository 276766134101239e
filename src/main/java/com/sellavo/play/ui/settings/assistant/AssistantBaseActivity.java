/*
 * Provides Hilt-style field injection for the paged-list assistant activity. A context-available
 * listener registered in the constructor calls inject(), which casts the lazily built component to
 * AssistantInjector and injects this instance once. Hilt's activity factory wraps the default view
 * model factory so list view models come from the component.
 */
package com.sellavo.play.ui.settings.assistant;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.PageListActivity;

import com.sellavo.play.arch.items.ListViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class AssistantBaseActivity<VM extends ListViewModel> extends PageListActivity<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created on first use; volatile so the double-checked lock publishes a complete manager
     * across threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injector runs, so repeat calls to inject() do nothing.
     */
    private boolean injected = false;

    /**
     * Package-private constructor, so only classes in this package can extend it.
     */
    AssistantBaseActivity() {
        setupInjection();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook for supplying another component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AssistantInjector) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
