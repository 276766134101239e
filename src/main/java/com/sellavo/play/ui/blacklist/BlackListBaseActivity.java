/*
 * Wires Dagger Hilt injection into the block-list activity. A listener added in the constructor
 * injects the activity once its context is available, using a component taken from a lazily
 * created ActivityComponentManager. View models from the default factory go through Hilt's
 * activity factory, which wraps the platform default.
 */
package com.sellavo.play.ui.blacklist;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.base.activity.PageListActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class BlackListBaseActivity<VM extends ListViewModel>
        extends PageListActivity<VM> implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BlackListBaseActivity() {
        registerInjection();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field creates the manager once, even when several
        // threads ask at the same time.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectActivity() {
        // The flag keeps injection to a single run even if the context callback fires again.
        if (!injected) {
            injected = true;
            ((BlackListInjector) generatedComponent()).inject((BlackListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Registering from the constructor puts the listener in place before onCreate, which is when
     * ComponentActivity reports the context as available.
     */
    private void registerInjection() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
