/*
 * Provides dependency injection for the dark mode settings activity. The constructor registers a
 * context-available listener, and that listener calls inject once. inject builds, or reuses, one
 * lazily created ActivityComponentManager, casts its generated component to
 * SettingsDarkActivityInjector and injects this activity through it. View models obtained through
 * the default factory go through Hilt's activity factory, which wraps the factory the superclass
 * supplies.
 */
package com.sellavo.play.ui.settings.dark;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import app.base.activity.SingleViewModelToolbarActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * 深色模式設置
 */
public abstract class SettingsDarkBaseActivity<VM extends LifecycleViewModel, VB extends ViewBinding>
    extends SingleViewModelToolbarActivity<VM, VB>
    implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a thread passing the unlocked null check in getComponentManager sees a
     * fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Stays true after the first call, so a repeated context-available callback does not inject a
     * second time.
     */
    private boolean injected = false;
    
    /**
     * Double-checked locking: the lock is only taken while no manager exists, and the inner check
     * stops two racing threads from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject () {
        if (!injected) {
            injected = true;
            // This cast succeeds only if the generated component implements
            // SettingsDarkActivityInjector; otherwise it throws ClassCastException at injection
            // time.
            SettingsDarkActivityInjector injector = (SettingsDarkActivityInjector) generatedComponent();
            // The injector expects the concrete SettingsDarkActivity, while this is typed as the
            // generic base, so the reference is cast without a check.
            injector.inject(UnsafeCasts.unsafeCast(this));
        }
    }

    private void initInjection () {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable (Context context) {
                // inject dependencies once a context is available
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent () {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory () {
        // Wraps the superclass factory so that view models requested through the default provider
        // are created by Hilt's activity-level factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Subclasses can override this to supply a different manager; getComponentManager calls it at
     * most once per instance.
     */
    protected ActivityComponentManager createComponentManager () {
        return new ActivityComponentManager(this);
    }

    SettingsDarkBaseActivity () {
        super();
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        initInjection();
    }
}
