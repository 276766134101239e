/*
 * Package-private abstract base that provides injection for TestUIActivity, a toolbar activity
 * built around a view binding. The constructor registers a listener, so inject() runs when the
 * activity's context becomes available. inject() casts the component from the lazily created
 * ActivityComponentManager to TestUIInjector and injects this activity once. View models requested
 * from this activity use the factory DefaultViewModelFactories wraps around the inherited one.
 */
package com.sellavo.play.ui.settings.testconfig;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.SingleBindingToolbarActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

abstract class TestUIBaseActivity<VB extends ViewBinding> extends SingleBindingToolbarActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * Null until the first getComponentManager call; the lock makes concurrent first calls create a
   * single manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  TestUIBaseActivity() {
    registerInjectionCallback();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Guarded by injected, so however often the listener fires, injection runs once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TestUIInjector) generatedComponent()).inject((TestUIActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
