package com.sellavo.play.ui.feedback.record;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;

import app.base.activity.PageListActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import eg.c_2;
import eg.e_2;

public abstract class FeedbackRecordBaseActivity<VM extends ListViewModel> extends PageListActivity<VM> implements c_2 {
  /**
   * Volatile is required by the double-checked lock below, so other threads never see a half-built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Registered from the constructor so the callback exists for the instance's whole life.
   */
  FeedbackRecordBaseActivity() {
    setupInjection();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag is set before the call, so a nested call during injection returns at once.
    if (!injected) {
      injected = true;
      ((FeedbackRecordInjector) f()).inject(((FeedbackRecordActivity) (e_2.a(this))));
    }
  }

  private void setupInjection() {
    J(new d.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  @Override
  public ViewModelProvider.Factory k() {
    return cg.a_2.a(this, super.k());
  }
}
