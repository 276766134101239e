/*
 * Base class that sets up Hilt injection for TransferActivity. The constructor registers a
 * context-available listener, and that listener injects the activity once through a component. The
 * component comes from an ActivityComponentManager that is created lazily under double-checked
 * locking. The default ViewModel factory is also wrapped so that view models can be supplied by
 * Hilt.
 */
package com.sellavo.play.ui.user.popcorn.transfer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.activity.SingleViewModelToolbarActivity;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class TransferBaseActivity<VM extends LifecycleViewModel, VB extends ViewBinding> extends SingleViewModelToolbarActivity<VM, VB> implements GeneratedComponentManagerHolder {
  private final Object componentLock = new Object();

  /**
   * volatile makes the unlocked null check in componentManager see a fully built manager.
   */
  private volatile ActivityComponentManager hiltComponentManager;

  /**
   * Guards against a second injection if the context-available callback fires again.
   */
  private boolean injected = false;

  TransferBaseActivity() {
    _initHiltInternal();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: only the first caller to find null creates the manager, and later
    // callers skip the lock.
    if (hiltComponentManager == null) {
      synchronized (componentLock) {
        if (hiltComponentManager == null) {
          hiltComponentManager = createComponentManager();
        }
      }
    }
    return hiltComponentManager;
  }

  protected void inject() {
      if (!injected) {
        // The flag is set before injection starts, so a re-entrant call returns without injecting
        // twice.
        injected = true;
        ((TransferComponent) generatedComponent()).inject(UnsafeCasts.<TransferActivity>unsafeCast(this));
      }
  }

  private void _initHiltInternal() {
    // ComponentActivity sends context-available during onCreate, before the subclass code after
    // super.onCreate runs. As a result, injected fields are ready when that code runs.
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
    // Falls back to the superclass factory for view models that Hilt does not supply.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
