package com.sellavo.play;

import com.m4399.framework.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Creates the DI component on first use and injects the application once, before
 * BaseApplication.onCreate runs.
 */
abstract class KipoAppBase extends BaseApplication implements eg.c_2 {

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {

        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                        .applicationContextModule(new dg.a_2(KipoAppBase.this))
                        .build();
        }

    });

    private boolean injected = false;

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a repeat call never injects twice.
            injected = true;
            ((KipoAppInjector) f()).inject((KipoApp) eg.e_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so injected fields are ready for the startup code
        // that follows.
        injectIfNeeded();
        super.onCreate();
    }

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object f() {
        return getComponentManager().generatedComponent();
    }

}
