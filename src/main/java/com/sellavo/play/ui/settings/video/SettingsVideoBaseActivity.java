/*
 * Adds Hilt dependency injection to the video settings screen, on top of a view-model activity
 * that uses two view bindings. The constructor registers a context-available listener that calls
 * inject(). That call reaches the activity component through getComponentManager(), which creates
 * the manager once and shares it, and passes the concrete SettingsVideoActivity through
 * SettingsVideoInjector. View models are built through Hilt's activity factory, so they can
 * receive injected dependencies.
 */
package com.sellavo.play.ui.settings.video;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.base.activity.DualBindingViewModelActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

public abstract class SettingsVideoBaseActivity<VM extends LifecycleViewModel, CVB extends ViewBinding, TVB extends ViewBinding>
    extends DualBindingViewModelActivity<VM, CVB, TVB> implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the double-checked creation in getComponentManager hands other threads a
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  SettingsVideoBaseActivity() {
    super();
    // Registered in the constructor so injection runs when the activity's context becomes
    // available, before later onCreate code reads injected fields.
    addInjectListener();
  }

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

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated context callback does not inject twice;
      // the cast assumes the runtime class is SettingsVideoActivity.
      injected = true;
      ((SettingsVideoInjector) this.generatedComponent()).injectActivity((SettingsVideoActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void addInjectListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
