/*
 * Makes a rank fragment injectable by Hilt. Each onAttach overload first builds, once, a context
 * wrapper around the host context and then injects once, through a component manager created
 * lazily under a lock. getContext and the layout inflater return wrapped contexts instead of the
 * raw host context, so callers and inflated views resolve through this fragment's component.
 * Injection casts the component to RankListEntryPoint and expects this instance to be a
 * RankFragment.
 */
package com.sellavo.play.ui.index.ranklist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment2.ViewModelFragment;

import androidx.viewbinding.ViewBinding;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseRankFragment<VM extends LifecycleViewModel, VB extends ViewBinding> extends ViewModelFragment<VM, VB> implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Built once by ensureContextWrapper and kept for the fragment's life; onAttach(Activity) checks
   * each later host against the activity it holds.
   */
  private ContextWrapper contextWrapper;
  /**
   * Read from the host context at the same moment the wrapper is built; getContext uses it when no
   * host context exists.
   */
  private boolean hasFallbackContext;
  private boolean injected = false;

  /**
   * Later calls return at the null check, so the wrapper and the flag always come from the first
   * host context seen.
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
    // The first attach passes because no wrapper exists yet; re-attaching to a different activity
    // than the wrapper holds fails this check.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  /**
   * Both overloads inject; when both run for one attach, the injected flag makes the second
   * injectIfNeeded do nothing.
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
   * A new wrapper is built on every call, so views inflated for this fragment see its component
   * rather than the plain host context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Double-checked: the unlocked read avoids the lock once built, and the locked re-check keeps
   * two threads from each creating a manager.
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
   * The flag is set before the call, so a failing injection is not retried on a later attach.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((RankListEntryPoint) generatedComponent()).injectRankFragment((RankFragment) UnsafeCasts.unsafeCast(this));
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
