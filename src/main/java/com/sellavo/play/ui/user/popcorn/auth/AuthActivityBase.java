/*
 * Hilt base for the auth screen. Its constructor registers a listener that injects AuthActivity
 * through the generated component as soon as the activity has a context. The
 * ActivityComponentManager behind that component is created lazily, once per instance. The
 * listener runs during ComponentActivity's onCreate, so fields are injected by the time a
 * subclass's super.onCreate returns.
 */
package com.sellavo.play.ui.user.popcorn.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.activity.SingleViewModelToolbarActivity;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class AuthActivityBase<VM extends LifecycleViewModel, VB extends ViewBinding> extends SingleViewModelToolbarActivity<VM, VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder  {
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  AuthActivityBase() {
    this.registerInjection();
  }

  /**
   * Double-checked locking: only the first caller that still finds the field null under the lock
   * creates the manager, and the volatile field publishes it to later readers.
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
    // The flag makes later calls do nothing, so injection is not repeated.
    if (!injected) {
      injected = true;
      ((AuthActivityInjector) generatedComponent()).injectAuthActivity(UnsafeCasts.unsafeCast(this));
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
