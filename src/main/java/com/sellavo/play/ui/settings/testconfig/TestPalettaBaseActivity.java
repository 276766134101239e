/*
 * Package-private abstract base that gives TestPalettaActivity, a toolbar activity with only a
 * view binding, its injected dependencies. Its constructor adds a context-available listener that
 * calls inject(), which casts the component from generatedComponent() to TestPalettaInjector and
 * injects this activity once. The component comes from an ActivityComponentManager built on first
 * use under a lock. The default view model factory is wrapped through DefaultViewModelFactories.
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

abstract class TestPalettaBaseActivity<VB extends ViewBinding> extends SingleBindingToolbarActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * Lazily set by getComponentManager; volatile pairs with the double-checked lock there.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  TestPalettaBaseActivity() {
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
   * The injected flag is set before the call, so re-entry or a second listener event skips
   * injection.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TestPalettaInjector) generatedComponent()).inject((TestPalettaActivity) UnsafeCasts.unsafeCast(this));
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
