/*
 * Base class that sets up Dagger Hilt injection for the language settings screen. The constructor
 * adds a context-available listener that calls injectActivity. injectActivity gets the activity
 * component from a lazily built ActivityComponentManager, casts it to SettingsLanguageInjector and
 * injects the SettingsLanguageActivity. getDefaultViewModelProviderFactory swaps in Hilt's
 * activity factory, layered over the superclass factory.
 */
package com.sellavo.play.ui.settings.language;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

import app.base.activity.ViewBindingActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BaseSettingsLanguageActivity<CVB extends ViewBinding, TVB extends ViewBinding> extends ViewBindingActivity<CVB, TVB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Stays null until the first call to componentManager(); volatile so that other threads see a
   * fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseSettingsLanguageActivity() {
    super();
    // Registered during construction so the listener already exists when the activity's creation
    // sends the context callback.
    registerInjectionCallback();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check under the lock stops two racing threads from each building a manager.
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
      // Set before inject runs, so a repeated callback skips injection even if the first call is
      // still running or has thrown.
      injected = true;
      SettingsLanguageInjector injector = ((SettingsLanguageInjector) (generatedComponent()));
      injector.inject(((SettingsLanguageActivity) (UnsafeCasts.unsafeCast(this))));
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
   * Requests that use no explicit factory go through Hilt's factory, which can give ViewModels
   * injected dependencies.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
