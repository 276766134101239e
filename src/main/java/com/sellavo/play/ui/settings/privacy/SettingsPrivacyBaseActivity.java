/*
 * Abstract base that adds dependency injection to a toolbar activity holding one view model and
 * one view binding. Its constructor registers a context-available listener, so injection waits
 * until the activity has a context. inject() then fetches the component from a lazily built
 * ActivityComponentManager, casts it to SettingsPrivacyInjector and injects this activity as a
 * SettingsPrivacyActivity. View model lookups use a factory that DefaultViewModelFactories derives
 * from this activity and the inherited default.
 */
package com.sellavo.play.ui.settings.privacy;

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

public abstract class SettingsPrivacyBaseActivity<VM extends LifecycleViewModel, VB extends ViewBinding> extends SingleViewModelToolbarActivity<VM,VB> implements GeneratedComponentManager<Object> {
  /**
   * Built on the first call to getComponentManager; volatile so the unlocked null check in that
   * double-checked lock never sees a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Set before injecting, so repeated listener calls inject at most once.
   */
  private boolean injected = false;

  SettingsPrivacyBaseActivity() {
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SettingsPrivacyInjector) generatedComponent()).inject((SettingsPrivacyActivity) UnsafeCasts.unsafeCast(this));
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


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
