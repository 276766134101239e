package com.sellavo.play.ui.login;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import binding.LayoutBinding;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import contextaware.ContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import inject.Casts;
import inject.ComponentHolder;

import ui.signin.SocialLoginActivity;

import viewmodelfactory.ViewModelFactories;

/**
 * Base for LoginActivity. It holds one component manager and injects once. The subclass must be
 * LoginActivity, or the cast in injectIfNeeded throws.
 */
public abstract class BaseLoginActivity<VM extends LifecycleViewModel, VB extends LayoutBinding> extends SocialLoginActivity<VM, VB> implements ComponentHolder {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Injection is deferred to the context-available callback instead of the constructor.
   */
  BaseLoginActivity() {
    super();
    registerInjectCallback();
  }

  /**
   * Double-checked locking. The volatile field allows the lock-free fast path, and the lock keeps
   * the manager single.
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
    // Setting the flag first stops repeated or re-entrant injection.
    if (!injected) {
      injected = true;
      ((LoginActivityInjector) getComponent()).inject((LoginActivity) Casts.uncheckedCast(this));
    }
  }

  private void registerInjectCallback() {
    addContextAvailableListener(new ContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object getComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
