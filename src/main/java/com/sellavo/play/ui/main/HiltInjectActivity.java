/*
 * Base for MainActivity that performs its dependency injection exactly once. The constructor
 * registers a context-available listener, so injection runs when the activity's context attaches,
 * before the subclass's onCreate body uses injected fields. The injector is a lazily created
 * ActivityComponentManager's component cast to MainActivityInjector. ViewModels get Hilt's
 * activity factory, which wraps the superclass's default factory.
 */
package com.sellavo.play.ui.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import app.base.activity.SingleViewModelToolbarActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;

abstract class HiltInjectActivity<VM extends LifecycleViewModel, VB extends androidx.viewbinding.ViewBinding> extends SingleViewModelToolbarActivity<VM, VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lock in componentManager never hands a thread a partly built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltInjectActivity() {
    super();

    _internalInject();
  }

  private void _internalInject() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  public final ActivityComponentManager componentManager(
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
    if (!injected) {
      // The flag is set before inject runs, so a repeated callback cannot inject a second time.
      injected = true;
      ((MainActivityInjector) generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,  super.getDefaultViewModelProviderFactory());
  }
}
