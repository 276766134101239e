/*
 * Adds Dagger Hilt injection to a PageListActivity base for OrderListActivity. The constructor
 * registers a context-available listener that calls injectFragment, which gets the component from
 * the lazily created ActivityComponentManager, casts it to OrderListActivityInjector and injects
 * this instance as an OrderListActivity. The shared component manager also backs
 * generatedComponent and the Hilt view model factory.
 */
package com.sellavo.play.ui.order.list;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.base.activity.PageListActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_OrderListFragment<VM extends ListViewModel> extends PageListActivity<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_OrderListFragment() {
    super();
    // Registered during construction so it is in place before the context first becomes available.
    registerInjectListener();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Created at most once, inside the lock, through the overridable createComponentManager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Injects this activity once, the first time a context becomes available. */
  protected void injectFragment() {
    if (!injected) {
      // Marked before injecting, so a repeat call skips the inject step and members are filled
      // only once.
      injected = true;
      ((OrderListActivityInjector) generatedComponent()).inject((OrderListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectFragment();
          }
        });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
