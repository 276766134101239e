/*
 * Ties VideoPlayActivity into Hilt injection. The constructor registers a context-available
 * listener that calls inject(), so injection happens when the activity first gets its context. The
 * component manager is created lazily under double-checked locking. View models come from Hilt's
 * activity factory, with the toolbar activity's factory as the fallback.
 */
package com.sellavo.play.ui.game.play;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import app.base.activity.SingleViewModelToolbarActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class Hilt_VideoPlayActivity<VM extends LifecycleViewModel, VB extends androidx.viewbinding.ViewBinding> extends SingleViewModelToolbarActivity<VM, VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so threads that skip the lock in componentManager() still see a completely
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  Hilt_VideoPlayActivity() {
    // Registering in the constructor puts the listener in place before onCreate reports that the
    // context is available.
    registerInjector();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity's dependencies only once
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VideoPlayActivityInjector) generatedComponent()).inject((VideoPlayActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  // Injects as soon as a context is available
  private void registerInjector() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_VideoPlayActivity.this.inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt builds the view models it knows; other classes use the superclass factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Guards inject() so a second context-available callback does not inject again.
   */
  private boolean injected;
}
