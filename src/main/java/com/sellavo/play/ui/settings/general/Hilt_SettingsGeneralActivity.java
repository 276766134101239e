package com.sellavo.play.ui.settings.general;

import android.content.Context;

import androidx.lifecycle.l0_2;

import app.base.activity.DualBindingViewModelActivity;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import d.b_2;

import eg.c_2;
import eg.e_2;

public abstract class Hilt_SettingsGeneralActivity<VM extends LifecycleViewModel, CVB extends e1.a_2, TVB extends e1.a_2> extends DualBindingViewModelActivity<VM, CVB, TVB> implements c_2 {
    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject() so members are injected only once per instance.
     */
    private boolean injected = false;

    /**
     * Registers the injection callback at construction, before any context arrives.
     */
    Hilt_SettingsGeneralActivity() {
        addInjectionListener();
    }

    /**
     * Lazily creates the component manager.
     */
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (componentManager == null) {
            // The second null check under the lock stops two threads from each creating a manager.
            synchronized (componentManagerLock) {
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
    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    /**
     * Injects the activity if it was not yet injected.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SettingsGeneralActivityInjector) f()).inject((SettingsGeneralActivity) e_2.a(this));
        }
    }

    private void addInjectionListener() {
        J(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public l0_2.b_2 k() {
        return cg.a_2.a(this, super.k());
    }
}
