/*
 * Hilt base for GuessLikeActivity, a list screen. The constructor registers a context-available
 * listener that calls inject() once. inject() casts the lazily built activity component to
 * GuessLikeActivityInjector. generatedComponent() returns that same component. The default
 * ViewModel factory is wrapped by Hilt's activity factory so that injected list view models can be
 * created.
 */
package com.sellavo.play.ui.guessLike;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;

import app.base.activity.BaseListActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class GuessLikeBaseActivity<VM extends ListViewModel, CVB extends ViewBinding, TVB extends ViewBinding>
    extends BaseListActivity<VM, CVB, TVB>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * volatile so that the double-checked lock in componentManager() hands a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Stops a repeated context callback from injecting twice.
   */
  private boolean injected = false;

  GuessLikeBaseActivity() {
    addContextListener();
  }

  public final ActivityComponentManager componentManager() {
    // Locks only while the manager is missing, and rechecks inside the lock so that racing threads
    // build just one.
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
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call does nothing.
      injected = true;
      ((GuessLikeActivityInjector) generatedComponent()).injectGuessLikeActivity((GuessLikeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as Hilt's fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
