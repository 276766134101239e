package com.sellavo.play.ui.game.urge;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import app.base.activity.DualBindingViewModelActivity;
import d.b_2;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Injects dependencies into UrgeActivity once the context callback fires, and wraps the view model
 * factory.
 */
abstract class UrgeBaseActivity<VM extends LifecycleViewModel, CVB extends e1.a_2, TVB extends e1.a_2>
    extends DualBindingViewModelActivity<VM, CVB, TVB>
    implements eg.c_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  UrgeBaseActivity() {
    // Registered in the constructor so injection is set up before any lifecycle callback of the
    // subclass runs.
    addContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking; volatile makes the manager visible to other threads once it has been
    // created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager =
              createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void addContextListener() {
    J(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    // One-shot guard, so a repeated context callback never injects twice.
    if (!injected) {
      injected = true;
      ((UrgeActivityInjector) f()).injectUrgeActivity((UrgeActivity) eg.e_2.a(this));
    }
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
