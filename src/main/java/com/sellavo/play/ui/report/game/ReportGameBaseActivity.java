package com.sellavo.play.ui.report.game;

import android.content.Context;

import androidx.lifecycle.l0_2;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import app.base.activity.SingleViewModelToolbarActivity;

import d.b_2;

import eg.e_2;

/**
 * Base that injects ReportGameActivity once, through a component manager created on first use.
 */
abstract class ReportGameBaseActivity<VM extends LifecycleViewModel, VB extends e1.a_2> extends SingleViewModelToolbarActivity<VM, VB> implements eg.c_2 {
  /**
   * The field is volatile, so a thread passing the unlocked check in getComponentManager sees a
   * fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.a_2 component;

  private final Object lock = new Object();

  private boolean injected = false;

  ReportGameBaseActivity() {
    super();
    registerInjectCallback();
  }

  // Lazily creates the component manager (double-checked locking).
  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  /**
   * Overridable factory. getComponentManager calls it at most once per activity instance.
   */
  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before inject runs, so a failure inside inject is not retried on a later
      // callback.
      injected = true;
      ((ReportGameInjector) f()).inject((ReportGameActivity) e_2.a(this));
    }
  }

  // Injects the activity as soon as a context is available.
  private void registerInjectCallback() {
    J(new b_2() {
      @Override
      public void a(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  public final Object f() {
    // Every call goes through getComponentManager, so the manager exists before it is asked.
    return getComponentManager().f();
  }

  @Override
  public l0_2.b_2 k() {
    return cg.a_2.a(
        this,
        super.k());
  }
}
