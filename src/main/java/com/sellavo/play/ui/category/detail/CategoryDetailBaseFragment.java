/*
 * Base fragment that wires Hilt injection for CategoryDetailFragment. On attach it wraps the host
 * context in a component-aware ContextWrapper and then injects once through
 * CategoryDetailFragmentInjector. getContext and the layout inflater both hand out that wrapper,
 * so anything inflated or resolved here sees the fragment's component. The component manager is
 * created lazily under a lock, and ViewModels come from Hilt's fragment factory.
 */
package com.sellavo.play.ui.category.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.items.PageFragment;

import com.sellavo.play.arch.items.ListViewModel;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class CategoryDetailBaseFragment<VM extends ListViewModel> extends PageFragment<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Holds whether the fragment get-context fix is disabled; getContext uses it to decide what to
   * return after detach.
   */
  private boolean hiltContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The wrapper is built only once; later calls, including the second attach overload, leave it
   * unchanged.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    // Both attach overloads can run during one attach, and the null check and the injected flag
    // turn the second run into a no-op.
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Re-attaching is allowed only to the activity the existing wrapper resolves to; any other
    // activity fails this check with the message shown.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Once detached, the base context is null, so this returns null; only when the fix is disabled
    // is the earlier wrapper returned.
    if (super.getContext() == null && !hiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the Hilt wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Double-checked locking ensures only one manager is created, even with concurrent first calls.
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

  /**
   * Injects at most once; the cast requires this instance to be a CategoryDetailFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CategoryDetailFragmentInjector) generatedComponent()).injectFragment((CategoryDetailFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so ViewModels without Hilt bindings still resolve.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
