package com.sellavo.play.ui.visitor.detail;

import android.content.Context;

import androidx.lifecycle.l0_2;

import app.base.activity.SingleViewModelToolbarActivity;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import d.b_2;

import eg.c_2;

import eg.e_2;

/**
 * Base for VisitorDetailActivity; injectActivity casts this to that type.
 */
public abstract class VisitorDetailBaseActivity<VM extends LifecycleViewModel, VB extends e1.a_2> extends SingleViewModelToolbarActivity<VM, VB> implements c_2 {
  // Generated Component
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  VisitorDetailBaseActivity() {
    registerInjectionCallback();
  }

  /**
   * Double-checked lock: the volatile field and componentLock make every caller share one manager.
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
   * Casts this to VisitorDetailActivity, so any other subclass fails here.
   */
  protected void injectActivity() {
    // For hilt internal injection
    if (!injected) {
      // Set before inject, so a repeated callback never injects twice.
      injected = true;
      ((VisitorDetailInjector) f()).inject((VisitorDetailActivity) e_2.a(this));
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
  public final Object f() {
    return getComponentManager().f();
  }

  /**
   * Passes the inherited factory through cg.a_2.a instead of returning it directly.
   */
  @Override
  public l0_2.b_2 k() {
    l0_2.b_2 factory = super.k();
    return cg.a_2.a(this, factory);
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }
}
