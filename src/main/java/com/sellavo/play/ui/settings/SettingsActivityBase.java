/*
 * Hilt setup for SettingsActivity. It creates one ActivityComponentManager on first use and
 * injects the activity through it once a context becomes available. It also routes the default
 * view-model factory through Hilt. Constructor registration leads to the listener, which calls
 * inject, which gets the component via generatedComponent and componentManager.
 */
package com.sellavo.play.ui.settings;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import app.base.activity.SingleViewModelToolbarActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SettingsActivityBase<VM extends LifecycleViewModel, VB extends androidx.viewbinding.ViewBinding> extends SingleViewModelToolbarActivity<VM, VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The package-private constructor confines subclasses to this package, and registering here
   * ensures the listener exists before any context-available dispatch.
   */
  SettingsActivityBase() {
    initInjection();
  }

  /**
   * Double-checked locking on a volatile field: unlocked reads after creation, and a re-check
   * under the lock so concurrent first calls share one manager.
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
    // The flag keeps injection to once per instance. The component must implement SettingsInjector
    // for the cast to succeed.
    if (!injected) {
      injected = true;
      ((SettingsInjector)generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  // Injects the activity once a context becomes available.
  private void initInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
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
    // The superclass default factory is passed to Hilt's activity factory as its fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Invoked only by componentManager inside the lock; overriding it replaces the manager behind
   * every generatedComponent call.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
