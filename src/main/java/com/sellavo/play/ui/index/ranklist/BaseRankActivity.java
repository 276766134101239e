package com.sellavo.play.ui.index.ranklist;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.DualBindingViewModelActivity;

import binding.LayoutBinding;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import contextaware.ContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import inject.Casts;
import inject.ComponentHolder;

import viewmodelfactory.ViewModelFactories;

/**
 * Base for RankActivity. It keeps one component manager per instance and injects once. The
 * concrete subclass must be RankActivity, or the cast in injectIfNeeded throws ClassCastException.
 */
public abstract class BaseRankActivity<VM extends LifecycleViewModel, CVB extends LayoutBinding, TVB extends LayoutBinding> extends DualBindingViewModelActivity<VM, CVB, TVB> implements ComponentHolder {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Injection is deferred to the context-available callback instead of running in the constructor.
   */
  BaseRankActivity() {
    super();
    registerInjectCallback();
  }

  /**
   * Double-checked locking. The volatile field lets later calls skip the lock, and the lock makes
   * racing first calls build only one manager.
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
    // The flag is set before injecting, so a repeated or re-entrant call does nothing.
    if (!injected) {
      injected = true;
      ((RankActivityEntryPoint) getComponent()).injectRankActivity((RankActivity) Casts.uncheckedCast(this));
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
    // The default factory is passed along so ViewModelFactories can build on it.
    return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
