package com.sellavo.play.ui.search;

import android.content.Context;

import androidx.lifecycle.l0_2;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import app.base.activity.DualBindingViewModelActivity;

import d.b_2;

import eg.e_2;

public abstract class SearchActivityBase<VM extends LifecycleViewModel, CVB extends e1.a_2, TVB extends e1.a_2> extends DualBindingViewModelActivity<VM, CVB, TVB> implements eg.c_2 {
  /**
   * Volatile so the double-checked read below sees a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SearchActivityBase() {
    initInjection();
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check under the lock stops two threads from creating separate managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag turns repeat calls into no-ops, so injection runs at most once per instance.
    if (!injected) {
      injected = true;
      ((SearchInjector)f()).inject(e_2.a(this));
    }
  }

  // Injects the activity once a context becomes available.
  private void initInjection() {
    // The received context is unused; the callback only triggers inject().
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

  @Override
  public l0_2.b_2 k() {
    return cg.a_2.a(this, super.k());
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }
}
