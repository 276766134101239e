package com.sellavo.play.ui.accessrecord;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.SingleViewModelToolbarActivity;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import d.b_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import eg.c_2;
import eg.e_2;

/**
 * Lazily creates the activity component and injects AccessRecordActivity once.
 */
abstract class HiltAccessRecordActivity<VM extends LifecycleViewModel, VB extends e1.a_2> extends SingleViewModelToolbarActivity<VM, VB> implements c_2 {
    private volatile ActivityComponentManager componentManager;


    private final Object componentLock = new Object();


    private boolean injected = false;


    HiltAccessRecordActivity() {
        // Called from the constructor, so the listener is in place before any lifecycle callback
        // runs.
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking with a volatile field. Only one manager is ever created.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // Guard keeps repeated listener calls from injecting more than once.
            injected = true;
            ((AccessRecordActivityInjector) (f())).inject((AccessRecordActivity) e_2.a(this));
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
        // inject() casts this to AccessRecordActivityInjector.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return cg.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
