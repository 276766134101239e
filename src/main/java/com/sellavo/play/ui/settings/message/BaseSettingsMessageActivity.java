package com.sellavo.play.ui.settings.message;

import android.content.Context;

import androidx.lifecycle.l0_2;

import com.sellavo.play.arch.items.ListViewModel;

import d.b_2;

import eg.e_2;

import app.base.activity.BaseListActivity;

/**
 * Base for SettingsMessageActivity, adding injection on top of the list activity. The injected
 * flag limits member injection to one run per instance.
 */
abstract class BaseSettingsMessageActivity<VM extends ListViewModel,CVB extends e1.a_2, TVB extends e1.a_2> extends BaseListActivity<VM, CVB, TVB> implements eg.c_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseSettingsMessageActivity() {
    super();
    registerInjectionCallback();
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    // Double-checked locking on a volatile field: one manager per instance, even if it is first
    // requested from two threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  // Runs member injection once.
  protected void injectActivity() {
    if (!injected) {
      // The flag is set first, so a re-entrant call during inject does nothing. A thrown inject is
      // not attempted again.
      injected = true;
      SettingsMessageInjector injector = ((SettingsMessageInjector) (f()));
      injector.inject(((SettingsMessageActivity) (e_2.a(this))));
    }
  }

  private void registerInjectionCallback() {
    J(new b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public l0_2.b_2 k() {
    return cg.a_2.a(this, super.k());
  }
}
