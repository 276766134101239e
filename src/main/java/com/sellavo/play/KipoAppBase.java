/*
 * Hilt base for the application: it owns the lazily built application component and injects the
 * app into it once, before the framework base class's onCreate runs.
 */
package com.sellavo.play;

import com.m4399.framework.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class KipoAppBase extends BaseApplication implements GeneratedComponentManagerHolder {

    /**
     * The supplier runs when the manager first needs the component, building AppComponent with
     * this application as the application context.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {

        @Override
        public Object get() {
            return AppComponent.builder()
                        .applicationProvider(new ApplicationContextModule(KipoAppBase.this))
                        .build();
        }

    });

    private boolean injected = false;

    protected void injectIfNeeded() {
        // The flag keeps injection to at most once even if this is called again; the cast requires
        // the generated component to implement KipoAppInjector.
        if (!injected) {
            injected = true;
            ((KipoAppInjector) generatedComponent()).inject((KipoApp) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection precedes super.onCreate so injected fields are set before BaseApplication's
        // and KipoApp's own onCreate code run.
        injectIfNeeded();
        super.onCreate();
    }

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
