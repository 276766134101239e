/*
 * Lazily creates a Hilt ActivityComponentManager and uses it to inject the subclass's dependencies
 * once the activity's context becomes available. The constructor registers a context-available
 * listener that calls injectOnce, which casts the component to LoginAuthInjector and injects this
 * instance. getComponentManager builds the manager under a lock. The default ViewModel factory is
 * wrapped by Hilt's activity factory so Hilt-provided ViewModels can be created.
 */
package com.sellavo.play.ui.login.auto;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Declared volatile so the unlocked null check in getComponentManager sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltBaseActivity() {
    // Registering here means injection runs when the context becomes available, which happens
    // inside the activity's onCreate before subclass code that follows super.onCreate.
    registerInjectCallback();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Injects the activity's dependencies only on the first call.
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((LoginAuthInjector) generatedComponent())
        .inject(UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjectCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  /**
   * getComponentManager calls this at most once per instance, so overrides can supply a different
   * manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
