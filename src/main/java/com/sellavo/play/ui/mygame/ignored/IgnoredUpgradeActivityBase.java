/*
 * Base activity that sets up Hilt field injection. The constructor registers a context-available
 * listener, and that listener runs inject() once. inject() gets the activity component from a
 * lazily built ActivityComponentManager and calls IgnoredUpgradeInjector on it. ViewModel creation
 * also goes through Hilt's activity factory, which wraps the superclass factory.
 */
package com.sellavo.play.ui.mygame.ignored;

import app.base.activity.PageListActivity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class IgnoredUpgradeActivityBase<VM extends ListViewModel> extends PageListActivity<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * The field is volatile so that componentManager()'s double-checked lock publishes a fully
     * built manager to every thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Stops inject() from running twice when the context becomes available more than once.
     */
    private boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the context exists, so
     * injection happens before subclass code reads injected fields.
     */
    IgnoredUpgradeActivityBase() {
        // 添加 OnContextAvailableListener，在上下文可用时注入。
        setupInjection();
    }

    public final ActivityComponentManager componentManager() {
        // Once the manager is set, later calls return it without taking the lock; the second check
        // inside the lock stops two threads from each creating one.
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
     * 这里调用生成的实现，它将添加 Hilt 注入。
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a nested or repeated call skips
            // injection even if the first call throws.
            injected = true;
            ((IgnoredUpgradeInjector) generatedComponent())
                    .injectActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private void setupInjection() {
        addOnContextAvailableListener(
                new androidx.activity.contextaware.OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    /**
     * componentManager() calls this at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are built with their injected dependencies, and any other type falls
        // back to the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
