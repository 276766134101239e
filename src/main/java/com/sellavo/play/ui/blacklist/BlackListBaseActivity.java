package com.sellavo.play.ui.blacklist;

import android.content.Context;

import androidx.lifecycle.l0_2;

import com.sellavo.play.arch.items.ListViewModel;

import d.OnContextAvailableListener;

import eg.UnsafeCasts;
import eg.c_2;

import app.base.activity.PageListActivity;

abstract class BlackListBaseActivity<VM extends ListViewModel>
        extends PageListActivity<VM> implements c_2 {

    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BlackListBaseActivity() {
        registerInjection();
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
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
        if (!injected) {
            injected = true;
            ((BlackListInjector) f()).inject((BlackListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjection() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public l0_2.b_2 getDefaultViewModelProviderFactory() {
        return cg.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
