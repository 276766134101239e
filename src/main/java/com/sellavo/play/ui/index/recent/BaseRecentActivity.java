/*
 * Hooks a toolbar activity into Hilt injection. The constructor registers a context-available
 * listener, and that listener injects once. Injection goes through an ActivityComponentManager
 * built lazily under a lock. The component is cast to RecentActivityEntryPoint, and this instance
 * is cast to RecentActivity, which the subclass must be. ViewModels get Hilt's activity factory
 * wrapped around the default factory.
 */
package com.sellavo.play.ui.index.recent;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.SingleViewModelToolbarActivity;

import androidx.viewbinding.ViewBinding;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseRecentActivity<VM extends LifecycleViewModel, VB extends ViewBinding> extends SingleViewModelToolbarActivity<VM, VB> implements GeneratedComponentManager<Object> {
  /**
   * volatile so the double-checked initialisation publishes a fully built manager to other
   * threads.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before injecting, so the listener firing again never injects a second time.
   */
  private boolean injected = false;

  /**
   * Adds the listener during construction, so it is in place before the context arrives.
   */
  BaseRecentActivity() {
    super();
    registerInjectCallback();
  }

  /**
   * The first null check skips locking after creation; the second, under the lock, ensures only
   * one manager is created.
   */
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

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((RecentActivityEntryPoint) generatedComponent()).injectRecentActivity((RecentActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjectCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Called at most once per instance by getComponentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
