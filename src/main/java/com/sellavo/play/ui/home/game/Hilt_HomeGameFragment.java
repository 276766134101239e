/*
 * Hilt base for HomeGameFragment, built on PageFragment. Attaching wraps the host context in a
 * Hilt context wrapper and injects once through HomeGameInjector, taken from a
 * FragmentComponentManager built on first use. getContext and the cloned layout inflater expose
 * the wrapper, so inflated views see the fragment's component. The default ViewModel factory comes
 * from Hilt's fragment factories, layered over the superclass factory.
 */
package com.sellavo.play.ui.home.game;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.items.PageFragment;
import com.sellavo.play.arch.items.ListViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class Hilt_HomeGameFragment<VM extends ListViewModel> extends PageFragment<VM>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * componentManager builds this at most once: the null check outside the lock is a fast path, the
   * one inside stops two threads from both creating it, and volatile makes the published manager
   * visible.
   */
  private volatile FragmentComponentManager hiltComponentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the inject call, so the second onAttach overload, or any repeat attach, skips
   * injection.
   */
  private boolean injected = false;

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when a wrapper already exists for a different activity, which happens if the fragment
    // instance is kept and attached to a new host.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // disableGetContextFix is only filled in by ensureContext; until then, and whenever the fix is
    // on, a detached fragment reports no context.
    if(super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (hiltComponentManager == null) {
      synchronized (componentLock) {
        if (hiltComponentManager == null) {
          hiltComponentManager = createComponentManager();
        }
      }
    }
    return hiltComponentManager;
  }

  /**
   * Creates the {@link FragmentComponentManager} used in {@link #componentManager()}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the fragment if it wasn't already injected.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((HomeGameInjector) generatedComponent()).injectFragment((HomeGameFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
