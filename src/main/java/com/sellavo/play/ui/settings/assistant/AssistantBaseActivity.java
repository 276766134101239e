package com.sellavo.play.ui.settings.assistant;

import android.content.Context;

import androidx.lifecycle.l0_2;

import app.base.activity.PageListActivity;

import com.sellavo.play.arch.items.ListViewModel;

import d.b_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Builds the component manager lazily and injects this activity once, from the callback registered
 * in the constructor.
 */
public abstract class AssistantBaseActivity<VM extends ListViewModel> extends PageListActivity<VM> implements eg.c_2 {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    AssistantBaseActivity() {
        setupInjection();
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking; volatile makes the manager built by one thread visible to others
        // without taking the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag limits injection to at most one time, even if the callback fires again.
        if (!injected) {
            injected = true;
            ((AssistantInjector) f()).inject(eg.e_2.a(this));
        }
    }

    private void setupInjection() {
        J(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public l0_2.b_2 k() {
        return cg.a_2.a(this, super.k());
    }
}
