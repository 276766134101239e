/*
 * Base activity that wires Hilt injection for CategoryConfigActivity. The constructor registers a
 * context-available callback that calls inject once. inject asks the lazily created component
 * manager for its component and casts it to CategoryConfigInjector. The default ViewModel factory
 * is also routed through Hilt's activity factories.
 */
package com.sellavo.play.ui.category.config;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.SingleViewModelToolbarActivity;
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class CategoryConfigBaseActivity<VM extends LifecycleViewModel, VB extends androidx.viewbinding.ViewBinding> extends SingleViewModelToolbarActivity<VM, VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private final Object componentLock = new Object();

  /**
   * Volatile so the double-checked read in componentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  CategoryConfigBaseActivity() {
    initInjection();
  }

  /**
   * The first check skips the lock once the manager exists, and the second check under the lock
   * keeps concurrent first callers from creating two managers.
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
   * The flag is set before injecting, so repeated or re-entrant calls do nothing.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CategoryConfigInjector) generatedComponent()).injectActivity((CategoryConfigActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void initInjection() {
    // Injection waits until the callback fires, because the component can't be built before a
    // context exists.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so plain ViewModels still resolve when Hilt has no binding for
    // them.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
