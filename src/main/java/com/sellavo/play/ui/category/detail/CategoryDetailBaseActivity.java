/*
 * Base activity that wires Hilt injection for CategoryDetailActivity on top of a binding activity
 * with content and toolbar bindings. A context-available callback registered in the constructor
 * runs inject once. inject uses the lazily created component, cast to
 * CategoryDetailActivityInjector. ViewModel creation goes through Hilt's activity factory.
 */
package com.sellavo.play.ui.category.detail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.ViewBindingActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class CategoryDetailBaseActivity<CVB extends ViewBinding, TVB extends ViewBinding> extends ViewBindingActivity<CVB, TVB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private final Object componentLock = new Object();

  /**
   * Volatile so threads that skip the lock still see a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  CategoryDetailBaseActivity() {
    initInjection();
  }

  /**
   * Double-checked locking: once the manager exists no lock is taken, and under the lock only the
   * first caller creates it.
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
   * Setting the flag first keeps repeated callbacks from injecting twice.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CategoryDetailActivityInjector) generatedComponent()).injectActivity((CategoryDetailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void initInjection() {
    // Deferred to the callback because building the component needs a context.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so plain ViewModels still resolve.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
