/*
 * Abstract base that gives a toolbar activity with one view model and one view binding its
 * dependencies. During construction it adds a listener that calls inject() as soon as a context is
 * available. inject() casts the component from generatedComponent() to TestInjector and passes it
 * this activity, cast to TestActivity. The ActivityComponentManager behind that component is
 * created lazily under a lock, and the default view model factory is wrapped through
 * DefaultViewModelFactories.
 */
package com.sellavo.play.ui.settings.testconfig;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.SingleViewModelToolbarActivity;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

public abstract class TestBaseActivity<VM extends LifecycleViewModel, VB extends ViewBinding> extends SingleViewModelToolbarActivity<VM,VB> implements GeneratedComponentManager<Object> {
  /**
   * Null until getComponentManager creates it inside the lock; volatile so the first, unlocked
   * null check sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  TestBaseActivity() {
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
   * Once injected is true, later calls return at once, so the cast and injection happen at most
   * once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TestInjector) generatedComponent()).inject((TestActivity) UnsafeCasts.unsafeCast(this));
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
