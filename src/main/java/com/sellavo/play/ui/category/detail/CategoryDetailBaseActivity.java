package com.sellavo.play.ui.category.detail;

import android.content.Context;

import androidx.lifecycle.l0_2;

import app.base.activity.ViewBindingActivity;

/**
 * inject() casts this to CategoryDetailActivity, so no other class may extend this base.
 */
abstract class CategoryDetailBaseActivity<CVB extends e1.a_2, TVB extends e1.a_2> extends ViewBindingActivity<CVB, TVB> implements eg.c_2 {
  private final Object componentLock = new Object();

  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private boolean injected = false;

  /**
   * The listener is registered at construction, before onCreate can run.
   */
  CategoryDetailBaseActivity() {
    initInjection();
  }

  /**
   * Double-checked locking: the volatile field and componentLock ensure only one manager is
   * created.
   */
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

  /**
   * The flag is set first, so injection runs at most once, even on reentry.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CategoryDetailActivityInjector) f()).injectActivity((CategoryDetailActivity) eg.e_2.a(this));
    }
  }

  private void initInjection() {
    J(new d.b_2() {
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

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  @Override
  public l0_2.b_2 k() {
    return cg.a_2.a(this, super.k());
  }
}
