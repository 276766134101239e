/*
 * Base list activity for the comment detail screen that injects its own dependencies. The
 * constructor registers a context-available listener whose callback runs inject(), which casts the
 * activity component to GameCommentDetailInjector and fills this object as a
 * GameCommentDetailActivity. componentManager() builds the ActivityComponentManager on first use,
 * and getDefaultViewModelProviderFactory() wraps the inherited factory so ViewModels resolve
 * through the same component.
 */
package com.sellavo.play.ui.game.commentdetail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import app.base.activity.BaseListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class GameCommentDetailBaseActivity<VM extends ListViewModel, CVB extends ViewBinding, TVB extends ViewBinding> extends BaseListActivity<VM, CVB, TVB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager() sees either null or a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  GameCommentDetailBaseActivity() {
    _init();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two racing threads from each creating a
      // manager.
      synchronized (componentManagerLock) {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a later context callback returns at once.
      injected = true;
      ((GameCommentDetailInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  private void _init() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
