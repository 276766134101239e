/*
 * Base activity for the game detail screen, built on ShareResultHandler, that injects its
 * dependencies once a context exists. The constructor's listener calls inject(), which casts the
 * activity component to GameDetailInjector and fills this object as a GameDetailActivity. The
 * ActivityComponentManager is created lazily on first use, and the default ViewModel factory is
 * wrapped so ViewModels come from the same component.
 */
package com.sellavo.play.ui.game.detail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import ui.signin.ShareResultHandler;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class VmBindingActivity<VM extends LifecycleViewModel, VB extends ViewBinding> extends ShareResultHandler<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked check in componentManager() sees either null or a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  VmBindingActivity() {
    _init();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so that racing threads create just one manager.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first, so any later context callback skips injection.
      injected = true;
      ((GameDetailInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  private void _init() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
