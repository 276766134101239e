/*
 * Makes a paged list fragment injectable by Hilt. It wraps the host context once, on whichever
 * onAttach overload runs first or on an early getContext, and then injects through a lazily
 * created component manager. The component is cast to RankTabEntryPoint and this instance to
 * RankTabFragment, so the subclass must be a RankTabFragment. The context returned by getContext
 * and the inflater's context are Hilt wrappers, and ViewModels get Hilt's fragment factory wrapped
 * around the default one.
 */
package com.sellavo.play.ui.index.ranklist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.items.PageFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseRankListFragment<VM extends ListViewModel> extends PageFragment<VM> implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Created once and never replaced, so it always wraps the first host; onAttach(Activity)
   * compares its activity with later hosts.
   */
  private ContextWrapper contextWrapper;
  /**
   * Taken from the host context together with the wrapper; consulted by getContext only when the
   * host context is null.
   */
  private boolean hasFallbackContext;
  private boolean injected = false;

  /**
   * Sets the wrapper and the flag together from the same host context, and only while the wrapper
   * is still null.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes on the first attach; a later attach to another activity than the one inside the
    // wrapper fails here.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  /**
   * The injected flag makes repeated calls harmless when both overloads run during one attach.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Without a host context the wrapper is only handed out when a fallback is allowed
    if (super.getContext() == null && !hasFallbackContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Each call wraps the inflater anew, so layouts inflated by this fragment resolve through its
   * component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Double-checked locking: no lock once the manager exists, and the second check under the lock
   * prevents a duplicate.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Flag first, then injection, so a second attach or an exception does not lead to a second
   * injection.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((RankTabEntryPoint) generatedComponent()).injectRankTabFragment((RankTabFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
