/*
 * Gives the feedback screen Hilt dependency injection on top of DualBindingViewModelActivity. The
 * constructor registers a context-available listener that injects FeedbackActivity once, through a
 * component that getComponentManager creates lazily. The same component supplies the default
 * ViewModel factory, which wraps Hilt's activity factory around the superclass factory. Because of
 * this, ViewModels obtained without an explicit factory get their dependencies from that
 * component.
 */
package com.sellavo.play.ui.feedback;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.activity.DualBindingViewModelActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * 通过{@link FeedbackActivity}构建
 */
public abstract class BaseFeedbackActivity<VM extends com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel, CVB extends ViewBinding, TVB extends ViewBinding> extends DualBindingViewModelActivity<VM, CVB, TVB> implements GeneratedComponentManager {
  // Generated Component
  private volatile ActivityComponentManager componentManager;

  /**
   * Lock object for the lazy creation in getComponentManager, so that concurrent callers share one
   * manager.
   */
  private final Object componentLock = new Object();

  /**
   * Flipped before injecting, so repeated context callbacks or direct calls inject only once.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. The listener is attached here
   * so that injection runs as soon as the context is available.
   */
  BaseFeedbackActivity() {
    setupInjectCallback();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking. The volatile read skips the lock once the manager exists, and the
    // re-check inside the lock stops a waiting thread from creating a second one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((FeedbackActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<FeedbackActivity>unsafeCast(this));
    }
  }

  private void setupInjectCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles injected ViewModels and delegates the rest to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Overridable so that a subclass can supply its own manager. It is called at most once, through
   * getComponentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
