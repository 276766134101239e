/*
 * Hilt base for UrgeActivity. The constructor registers a context-available listener, and that
 * listener runs inject() once. inject() casts the lazily built activity component to
 * UrgeActivityInjector. The same component backs generatedComponent(). The default ViewModel
 * factory is wrapped by Hilt's activity factory so that injected view models can be created.
 */
package com.sellavo.play.ui.game.urge;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import app.base.activity.DualBindingViewModelActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.viewbinding.ViewBinding;

abstract class UrgeBaseActivity<VM extends LifecycleViewModel, CVB extends ViewBinding, TVB extends ViewBinding>
    extends DualBindingViewModelActivity<VM, CVB, TVB>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * volatile so that the double-checked lock in componentManager() hands a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Stops injection from running twice if the context listener fires again.
   */
  private boolean injected = false;

  UrgeBaseActivity() {
    addContextListener();
  }

  public final ActivityComponentManager componentManager() {
    // The first check skips locking once the manager exists. The second check, inside the lock,
    // stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager =
              createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call returns without injecting again.
      injected = true;
      ((UrgeActivityInjector) generatedComponent()).injectUrgeActivity((UrgeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory instead of replacing it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
