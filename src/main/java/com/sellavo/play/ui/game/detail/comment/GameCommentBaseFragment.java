/*
 * Base of the game comment page fragment. It injects dependencies on attach and routes context
 * lookups through its component. onAttach builds a context wrapper tied to this fragment, then
 * inject() casts the fragment component to GameCommentFragmentInjector and fills this object as a
 * GameCommentFragment. getContext() and onGetLayoutInflater() hand out wrapped contexts, so views
 * inflated here see the same component, and the default ViewModel factory is wrapped in the same
 * way. The FragmentComponentManager is created lazily under double-checked locking.
 */
package com.sellavo.play.ui.game.detail.comment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;

import app.ui.items.PageFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

abstract class GameCommentBaseFragment<VM extends ListViewModel> extends PageFragment<VM> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initComponentContext() {
    // Built only once. Later attaches reuse the same wrapper and the fix flag that was read with
    // it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // On a second attach, the existing wrapper must belong to the same activity. Otherwise
    // checkState throws, because the cached wrapper would still point at the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Both onAttach overloads call inject(), and the injected flag makes the second call do
    // nothing.
    inject();
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the fix is disabled. In that case the method
    // falls through to initComponentContext() and returns the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((GameCommentFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
