/*
 * Base class that sets up Dagger Hilt injection for the message settings screen, built on
 * BaseListActivity with a ListViewModel type. Construction registers a listener that runs once a
 * context is available. It asks the lazily created ActivityComponentManager for the activity
 * component, treats that component as a SettingsMessageInjector and injects the
 * SettingsMessageActivity. Default ViewModels are built through Hilt's activity factory, which
 * falls back on the superclass factory.
 */
package com.sellavo.play.ui.settings.message;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

import app.base.activity.BaseListActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class BaseSettingsMessageActivity<VM extends ListViewModel,CVB extends ViewBinding, TVB extends ViewBinding> extends BaseListActivity<VM, CVB, TVB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Null until componentManager() first runs; volatile so that every thread sees the published
   * manager complete.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseSettingsMessageActivity() {
    super();
    registerInjectionCallback();
  }

  public final ActivityComponentManager componentManager() {
    // Once the manager exists, the unlocked read returns it directly; the re-check inside the lock
    // keeps creation to a single instance.
    if (componentManager == null) {
      synchronized (componentLock) {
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
      // Flipped before injecting, so later context callbacks do nothing, whatever the first one's
      // outcome.
      injected = true;
      SettingsMessageInjector injector = ((SettingsMessageInjector) (generatedComponent()));
      // The injector takes the concrete SettingsMessageActivity, so this works only when the
      // running instance is that subclass; otherwise the cast throws ClassCastException.
      injector.inject(((SettingsMessageActivity) (UnsafeCasts.unsafeCast(this))));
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
   * ViewModels requested without an explicit factory are created by Hilt's factory and so can
   * receive injected dependencies.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
