/*
 * Adds Dagger Hilt injection to a SingleBindingToolbarActivity that PayResultActivity builds on. A
 * listener registered in the constructor calls injectActivity once the context is available, which
 * gets the component from the lazily created ActivityComponentManager, casts it to
 * PayResultActivityInjector and injects this instance. The same manager backs generatedComponent
 * and the Hilt view model factory returned by getDefaultViewModelProviderFactory.
 */
package com.sellavo.play.ui.pay.result;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.base.activity.SingleBindingToolbarActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_PayResultActivity<VB extends androidx.viewbinding.ViewBinding> extends SingleBindingToolbarActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PayResultActivity() {
    super();
    // Added here so the listener is registered before the first onCreate makes the context
    // available.
    registerInjectListener();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null test inside the lock keeps two racing threads from each creating a
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Injects this activity once, the first time a context becomes available. */
  protected void injectActivity() {
    if (!injected) {
      // Flag set before injecting, so members are filled at most once per instance.
      injected = true;
      ((PayResultActivityInjector) generatedComponent()).inject((PayResultActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
