/*
 * Hooks Hilt field injection into the user home activity. The constructor registers a
 * context-available listener that calls inject, which marks itself done and hands this activity to
 * the injector interface obtained from generatedComponent. generatedComponent goes through a
 * lazily created ActivityComponentManager that is built once under a lock. The default ViewModel
 * factory is wrapped so Hilt can supply view models on top of the superclass factory.
 */
package com.sellavo.play.ui.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import app.base.activity.SingleViewModelToolbarActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseUserHomeActivity<VM extends LifecycleViewModel, VB extends ViewBinding> extends SingleViewModelToolbarActivity<VM, VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked creation in componentManager publishes a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Lock object used only for the one-time creation of componentManager.
   */
  private final Object componentLock = new Object();

  /**
   * Makes inject idempotent, so a later call after the context-available callback does not inject
   * a second time.
   */
  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it. Listener registration
   * happens here so it is in place before the activity's context becomes available.
   */
  BaseUserHomeActivity() {
    super();

    setupInjection();
  }

  /**
   * The outer null check skips locking once the manager exists. The inner check stops two threads
   * that both saw null from each building a manager.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook that supplies the manager built by componentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The flag is set before the injection call, so a re-entrant call returns early. The cast
   * succeeds only when the runtime instance is a UserHomeActivity; any other subclass would throw
   * ClassCastException here.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HomeActivityInjector) this.generatedComponent()).injectActivity((UserHomeActivity) UnsafeCasts.<UserHomeActivity>unsafeCast(this));
    }
  }

  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    // Hilt's activity factory receives the superclass factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

  }
}
