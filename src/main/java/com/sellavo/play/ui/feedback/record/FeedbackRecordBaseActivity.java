/*
 * Adds Hilt injection to a paged list activity. The constructor registers a context-available
 * listener, and that listener calls inject once the activity has a context. inject takes the
 * component from the lazily built manager and injects this instance as a FeedbackRecordActivity.
 * The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.sellavo.play.ui.feedback.record;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;

import app.base.activity.PageListActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FeedbackRecordBaseActivity<VM extends ListViewModel> extends PageListActivity<VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lock in componentManager publishes one fully built manager to
   * every thread.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Makes inject run once, even if the context-available callback fires again.
   */
  private boolean injected = false;

  FeedbackRecordBaseActivity() {
    setupInjection();
  }

  /**
   * The first null check skips locking once the manager exists, and the second stops two racing
   * threads from each building one.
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FeedbackRecordInjector) generatedComponent()).inject(((FeedbackRecordActivity) (UnsafeCasts.unsafeCast(this))));
    }
  }

  private void setupInjection() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Called at most once, under componentLock; a subclass can override it to supply another
   * manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate to Hilt's activity factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
