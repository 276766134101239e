package com.sellavo.play.ui.category.config;

import android.content.Context;

import androidx.lifecycle.l0_2;

import app.base.activity.SingleViewModelToolbarActivity;
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

/**
 * inject() casts this to CategoryConfigActivity, so no other class may extend this base.
 */
abstract class CategoryConfigBaseActivity<VM extends LifecycleViewModel, VB extends e1.a_2> extends SingleViewModelToolbarActivity<VM, VB> implements eg.c_2 {
  private final Object componentLock = new Object();

  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private boolean injected = false;

  /**
   * The listener is registered at construction, before onCreate can run.
   */
  CategoryConfigBaseActivity() {
    initInjection();
  }

  /**
   * Double-checked locking: the volatile field and componentLock ensure only one manager is
   * created, even with concurrent callers.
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
   * The flag is set before injecting, so repeated or reentrant calls do nothing and injection runs
   * at most once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CategoryConfigInjector) f()).injectActivity((CategoryConfigActivity) eg.e_2.a(this));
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

  @Override
  public l0_2.b_2 k() {
    return cg.a_2.a(this, super.k());
  }

  /**
   * Called at most once, while componentLock is held.
   */
  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }
}
