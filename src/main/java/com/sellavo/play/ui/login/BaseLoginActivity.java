/*
 * Hooks a social login activity into Hilt injection. The constructor registers a listener that
 * injects the first time a context is available. Injection uses a component manager created lazily
 * under a lock, casts the component to LoginActivityInjector and expects this instance to be a
 * LoginActivity. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.sellavo.play.ui.login;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.signin.SocialLoginActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseLoginActivity<VM extends LifecycleViewModel, VB extends ViewBinding> extends SocialLoginActivity<VM, VB> implements GeneratedComponentManager<Object> {
  /**
   * volatile so a non-null value seen without the lock is a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before injection so that injection happens at most once, even if it throws.
   */
  private boolean injected = false;

  /**
   * The listener must be registered here, before the context exists, or injection would never be
   * triggered.
   */
  BaseLoginActivity() {
    super();
    registerInjectCallback();
  }

  /**
   * Double-checked: no locking after the first creation, and the locked re-check blocks a second
   * manager.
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
      ((LoginActivityInjector) generatedComponent()).inject((LoginActivity) UnsafeCasts.unsafeCast(this));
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
   * Runs at most once per instance, from getComponentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
