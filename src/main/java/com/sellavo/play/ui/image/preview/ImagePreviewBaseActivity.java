package com.sellavo.play.ui.image.preview;

import android.content.Context;

import androidx.lifecycle.l0_2;

import app.base.activity.SingleBindingToolbarActivity;
import d.b_2;
import dagger.hilt.android.internal.managers.a_2;
import eg.e_2;

// Injects the activity once a context becomes available
abstract class ImagePreviewBaseActivity<VB extends e1.a_2> extends SingleBindingToolbarActivity<VB>
        implements eg.c_2 {
    /**
     * volatile plus the lock make the double-checked creation in getComponentManager build exactly
     * one manager even under concurrent calls.
     */
    private volatile a_2 componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before injecting so repeated context callbacks inject only once.
     */
    private boolean injected = false;

    /**
     * Registered in the constructor so the listener exists before any context is attached.
     */
    ImagePreviewBaseActivity() {
        registerContextListener();
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    public final a_2 getComponentManager() {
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
    public l0_2.b_2 k() {
        return cg.a_2.a(this, super.k());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component from f() does not implement
            // PreviewActivityInjector.
            PreviewActivityInjector injector = (PreviewActivityInjector) f();
            injector.inject((PreviewActivity) e_2.a(this));
        }
    }

    private void registerContextListener() {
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
}
