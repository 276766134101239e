package com.sellavo.play.ui.order.list;

import android.content.Context;

import androidx.lifecycle.l0_2;

import com.sellavo.play.arch.items.ListViewModel;

import d.b_2;

import app.base.activity.PageListActivity;

public abstract class Hilt_OrderListFragment<VM extends ListViewModel> extends PageListActivity<VM> implements eg.c_2 {
  /**
   * volatile so a manager built under the lock is fully visible to threads that read it without
   * locking.
   */
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_OrderListFragment() {
    super();
    // Runs in the constructor, before any subclass constructor body executes.
    registerInjectListener();
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so two racing threads still build only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Injects this activity once, the first time a context becomes available. */
  protected void injectFragment() {
    if (!injected) {
      // Set before injecting, so any later callback on this instance skips injection.
      injected = true;
      ((OrderListActivityInjector) f()).inject((OrderListActivity) eg.e_2.a(this));
    }
  }

  private void registerInjectListener() {
    J(
        new b_2() {
          @Override
          public void a(Context context) {
            injectFragment();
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
  public l0_2.b_2 k() {
    return cg.a_2.a(this, super.k());
  }
}
