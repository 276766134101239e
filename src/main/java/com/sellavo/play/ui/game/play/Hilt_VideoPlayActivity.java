package com.sellavo.play.ui.game.play;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import app.base.activity.SingleViewModelToolbarActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class Hilt_VideoPlayActivity<VM extends LifecycleViewModel, VB extends e1.a_2> extends SingleViewModelToolbarActivity<VM, VB> implements eg.c_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  Hilt_VideoPlayActivity() {
    registerInjector();
  }

  @Override
  public final Object f() {
    return componentManager().f();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity's dependencies only once
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VideoPlayActivityInjector) f()).inject((VideoPlayActivity) eg.e_2.a(this));
    }
  }

  // Injects as soon as a context is available
  private void registerInjector() {
    J(new d.b_2() {
      @Override
      public void a(Context context) {
        Hilt_VideoPlayActivity.this.inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return cg.a_2.a(this,
        super.getDefaultViewModelProviderFactory());
  }

  private boolean injected;
}
