package com.sellavo.play.ui.guessLike;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;

import app.base.activity.BaseListActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Injects dependencies into GuessLikeActivity once the context callback fires, and wraps the view
 * model factory.
 */
public abstract class GuessLikeBaseActivity<VM extends ListViewModel, CVB extends e1.a_2, TVB extends e1.a_2>
    extends BaseListActivity<VM, CVB, TVB>
    implements eg.c_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  GuessLikeBaseActivity() {
    // Registered in the constructor so injection is set up before any lifecycle callback of the
    // subclass runs.
    addContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking; volatile publishes the manager safely to other threads.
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
    J(new d.b_2() {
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
      ((GuessLikeActivityInjector) f()).injectGuessLikeActivity((GuessLikeActivity) eg.e_2.a(this));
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
