/*
 * Base class that sets up Dagger Hilt injection for the permission settings screen. A listener
 * added in the constructor fires once the activity has a context. It fetches the activity
 * component from an ActivityComponentManager made on first use, casts the component to
 * SettingsPermissionInjector and injects the SettingsPermissionActivity a single time. The default
 * ViewModel factory is replaced by Hilt's activity factory, which wraps the superclass one.
 */
package com.sellavo.play.ui.settings.permission;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

import app.base.activity.ViewBindingActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class BaseSettingsPermissionActivity<CVB extends ViewBinding, TVB extends ViewBinding> extends ViewBindingActivity<CVB, TVB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Created on demand by componentManager(); volatile so that a non-null read also sees the
   * manager fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseSettingsPermissionActivity() {
    super();
    // Adding the listener here ensures injection is queued before the activity's creation reports
    // that a context is available.
    registerInjectionCallback();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again while holding componentLock, so that concurrent first calls still produce
        // one manager.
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

  // Runs member injection once.
  protected void injectActivity() {
    if (!injected) {
      // Marked first, so injection runs at most once even if the callback repeats or inject
      // throws.
      injected = true;
      SettingsPermissionInjector injector = ((SettingsPermissionInjector) (generatedComponent()));
      injector.inject(((SettingsPermissionActivity) (UnsafeCasts.unsafeCast(this))));
    }
  }

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * ViewModels requested without an explicit factory go through Hilt, which can supply injected
   * dependencies.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
