package com.sellavo.play.ui.settings.permission;

import android.content.Context;

import androidx.lifecycle.l0_2;

import d.b_2;

import eg.e_2;

import app.base.activity.ViewBindingActivity;

/**
 * Base for SettingsPermissionActivity. Member injection is hooked up from the constructor and
 * guarded so it runs at most once per instance.
 */
abstract class BaseSettingsPermissionActivity<CVB extends e1.a_2, TVB extends e1.a_2> extends ViewBindingActivity<CVB, TVB> implements eg.c_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseSettingsPermissionActivity() {
    super();
    registerInjectionCallback();
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    // The volatile field plus the second null check under the lock guarantee a single component
    // manager, even with concurrent first calls.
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
      // Marking injected before calling inject makes nested calls no-ops. If inject throws, it is
      // not tried again.
      injected = true;
      SettingsPermissionInjector injector = ((SettingsPermissionInjector) (f()));
      injector.inject(((SettingsPermissionActivity) (e_2.a(this))));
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
