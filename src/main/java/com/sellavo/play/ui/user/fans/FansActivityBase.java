/*
 * Hilt base for the fans screen. Its constructor registers a context-available listener that asks
 * the generated component to inject FansActivity. That component comes from one
 * ActivityComponentManager, created lazily per instance. The listener fires during
 * ComponentActivity's onCreate, so injected fields are set once a subclass's super.onCreate
 * returns.
 */
package com.sellavo.play.ui.user.fans;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.base.activity.PageListActivity;

import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class FansActivityBase<VM extends ListViewModel> extends PageListActivity<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder  {
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  FansActivityBase() {
    this.registerInjection();
  }

  /**
   * Double-checked locking: the volatile read skips the lock once the manager is set, and the
   * second check inside the lock stops two threads from each creating one.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag turns repeat calls into no-ops, so the component injects this instance only once.
    if (!injected) {
      injected = true;
      ((FansActivityInjector) generatedComponent()).injectFansActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjection() {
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
    // Wraps the default factory so Hilt can build its own view models for this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
