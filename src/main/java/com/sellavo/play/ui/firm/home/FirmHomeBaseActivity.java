/*
 * Adds Hilt injection to the firm home toolbar activity, which holds one ViewModel and a view
 * binding. The constructor registers a context-available listener that calls inject. inject takes
 * the component from a manager built lazily under a lock and injects this instance as a
 * FirmHomeActivity. Hilt's activity factory wraps the superclass ViewModel factory.
 */
package com.sellavo.play.ui.firm.home;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import app.base.activity.SingleViewModelToolbarActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FirmHomeBaseActivity<VM extends LifecycleViewModel, VB extends androidx.viewbinding.ViewBinding> extends SingleViewModelToolbarActivity<VM, VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the manager published under the lock is seen fully built by other threads.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Stops a repeated context callback from injecting the same instance twice.
   */
  private boolean injected = false;

  FirmHomeBaseActivity() {
    setupInjection();
  }

  /**
   * Checks for null once without the lock and once inside it, so at most one manager is built.
   */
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FirmHomeInjector) generatedComponent()).inject(((FirmHomeActivity) (UnsafeCasts.unsafeCast(this))));
    }
  }

  private void setupInjection() {
    // Injection is deferred until the activity has a context, which the component manager needs.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to Hilt's activity factory as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Called once, inside the lock; a subclass can override it to supply another manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
