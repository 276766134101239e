package com.sellavo.play.ui.settings.language;

import android.content.Context;

import androidx.lifecycle.l0_2;

import d.b_2;

import eg.e_2;

import app.base.activity.ViewBindingActivity;

/**
 * Base for SettingsLanguageActivity. The constructor registers a callback that runs
 * injectActivity, and the injected flag keeps any later run of that callback from injecting a
 * second time.
 */
public abstract class BaseSettingsLanguageActivity<CVB extends e1.a_2, TVB extends e1.a_2> extends ViewBindingActivity<CVB, TVB> implements eg.c_2 {
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseSettingsLanguageActivity() {
    super();
    registerInjectionCallback();
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    // Double-checked locking. The volatile read lets calls skip the lock once the manager exists,
    // and the second null check stops two threads from each creating one.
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
      // The flag is set before injecting, so a nested call made during injection is a no-op, and a
      // failed injection is not retried.
      injected = true;
      SettingsLanguageInjector injector = ((SettingsLanguageInjector) (f()));
      injector.inject(((SettingsLanguageActivity) (e_2.a(this))));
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
