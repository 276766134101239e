/*
 * Hooks a rank activity into Hilt injection. The constructor registers a listener that injects the
 * activity the first time a context is available. Injection goes through a component manager that
 * is created lazily under a lock. The component is cast to RankActivityEntryPoint, and this
 * instance is cast to RankActivity, so the concrete subclass must be a RankActivity. The default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.sellavo.play.ui.index.ranklist;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.DualBindingViewModelActivity;

import androidx.viewbinding.ViewBinding;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseRankActivity<VM extends LifecycleViewModel, CVB extends ViewBinding, TVB extends ViewBinding> extends DualBindingViewModelActivity<VM, CVB, TVB> implements GeneratedComponentManager<Object> {
  /**
   * volatile, so a thread that sees a non-null reference also sees the fully built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before the injection call, so a failing injection is never retried.
   */
  private boolean injected = false;

  /**
   * Registering here means the listener is in place before the activity gets its context.
   */
  BaseRankActivity() {
    super();
    registerInjectCallback();
  }

  /**
   * Double-checked: the unlocked read skips locking once the manager exists, and the re-check
   * under the lock stops two threads from each building one.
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
      ((RankActivityEntryPoint) generatedComponent()).injectRankActivity((RankActivity) UnsafeCasts.unsafeCast(this));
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
   * getComponentManager calls this at most once per instance, so an override decides the manager
   * for the whole activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
