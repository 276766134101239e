/*
 * Adds Hilt injection to a paged list fragment. On either attach callback it builds a context
 * wrapper around the host context once, then injects this instance as a FirmGameFragment through a
 * lazily created fragment component. getContext returns that wrapper, and the layout inflater is
 * cloned into a fresh Hilt wrapper. The default ViewModel factory is wrapped by Hilt's fragment
 * factory.
 */
package com.sellavo.play.ui.firm.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.items.PageFragment;

import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class FirmGameBaseFragment<VM extends ListViewModel> extends PageFragment<VM> implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach, then reused for the rest of the fragment's life.
   */
  private ContextWrapper contextWrapper;
  /**
   * Holds Hilt's flag for whether the getContext fix is disabled; when true, getContext returns
   * the wrapper even while the real context is null.
   */
  private boolean hiltContextReady;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Reads super.getContext so it wraps the host's real context rather than an existing wrapper.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper thisContext = contextWrapper;
    // Fails if the fragment is attached again to a different activity, because the wrapper from
    // the first attach still points at the old one.
    Preconditions.checkState(thisContext == null || FragmentComponentManager.findActivity(thisContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Before attach or after detach the real context is null; unless the flag is set, null is
    // returned instead of the kept wrapper.
    if (super.getContext() == null && !hiltContextReady) {
      return null;
    }

    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets its own wrapper tied to this fragment, so views inflated here get the
    // fragment's Hilt context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Double-checked locking on componentLock builds at most one manager.
   */
  public final FragmentComponentManager componentManager() {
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
    // Both onAttach overloads call this, and the flag keeps injection to the first call.
    if (!injected) {
      injected = true;
      ((FirmGameInjector) generatedComponent()).inject(((FirmGameFragment) (UnsafeCasts.unsafeCast(this))));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is wrapped around the superclass factory, which it takes as its
    // delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
