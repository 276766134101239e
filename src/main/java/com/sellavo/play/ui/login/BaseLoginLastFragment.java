/*
 * Makes the package-private base of the last-login fragment injectable by Hilt. Attaching wraps
 * the host context once and injects once through a component manager created lazily under a lock.
 * The component is cast to LoginLastEntryPoint, and this instance is cast to LoginLastFragment, so
 * the subclass must be a LoginLastFragment. getContext and the inflater return Hilt wrappers
 * instead of the raw host context. ViewModels come from Hilt's fragment factory wrapped around the
 * default.
 */
package com.sellavo.play.ui.login;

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

abstract class BaseLoginLastFragment<VM extends LifecycleViewModel, VB extends ViewBinding> extends ViewModelFragment<VM, VB> implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set once by ensureContextWrapper; onAttach(Activity) uses the activity it wraps to detect a
   * changed host.
   */
  private ContextWrapper contextWrapper;
  /**
   * Taken from the same host context as the wrapper; getContext consults it only while the host
   * context is null.
   */
  private boolean hasFallbackContext;
  private boolean injected = false;

  /**
   * Only the first call does anything, so both fields always come from the first host context.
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
    // Passes on the first attach, when no wrapper exists; attaching later to a different activity
    // than the wrapper's fails.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  /**
   * Injects as well; the injected flag turns the call into a no-op if the Activity overload
   * already injected.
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
   * Each call builds a new wrapper around the inflater so this fragment's layouts see its
   * component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * The unlocked read skips the lock once created; the locked re-check keeps concurrent first
   * calls from creating two managers.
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
   * The flag is set before injecting, so injection runs at most once per instance even if it
   * throws.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((LoginLastEntryPoint) generatedComponent()).injectLoginLastFragment((LoginLastFragment) UnsafeCasts.unsafeCast(this));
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
