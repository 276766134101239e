package com.sellavo.play.ui.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import app.base.activity.SingleViewModelToolbarActivity;

import d.b_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import eg.e_2;

/**
 * Activity base that injects MainActivity at most once and creates its component manager lazily.
 */
abstract class HiltInjectActivity<VM extends LifecycleViewModel, VB extends e1.a_2> extends SingleViewModelToolbarActivity<VM, VB> implements eg.c_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectOnce so repeated callback calls inject only once.
   */
  private boolean injected = false;

  HiltInjectActivity() {
    super();

    _internalInject();
  }

  private void _internalInject() {
    J(new b_2() {
      @Override
      public void a(Context context) {
        injectOnce();
      }
    });
  }

  /**
   * Double-checked locking on a volatile field, so one manager is created even under concurrent
   * calls.
   */
  public final ActivityComponentManager getComponentManager(
      ) {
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
   * Creates the component manager.
   */
  protected ActivityComponentManager createComponentManager(
      ) {
    return new ActivityComponentManager(this);
  }


  /**
   * Injects the activity if it has not already been injected.
   */
  protected void injectOnce() {
    // The flag is set before injecting, so a re-entrant call during injection does nothing.
    if (!injected) {
      injected = true;
      ((MainActivityInjector) f()).inject((MainActivity) e_2.a(this));
    }
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return cg.a_2.a(this,  super.getDefaultViewModelProviderFactory());
  }
}
