/*
 * Makes a package-private login fragment base injectable by Hilt. Attaching wraps the host context
 * once and then injects once through a component manager created lazily under a lock. The
 * component is cast to EmailLoginInjector, and this instance is cast to EmailLoginFragment, which
 * the subclass must be. getContext and the layout inflater hand out Hilt wrappers, and ViewModels
 * get Hilt's fragment factory wrapped around the default.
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

abstract class BaseLoginFragment<VM extends LifecycleViewModel, VB extends ViewBinding> extends ViewModelFragment<VM, VB> implements GeneratedComponentManager<Object> {
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Built on first need and kept; onAttach(Activity) checks that every later host is the activity
   * it wraps.
   */
  private ContextWrapper contextWrapper;
  /**
   * Read from the same host context as the wrapper; getContext relies on it only when the host
   * context is null.
   */
  private boolean hasFallbackContext;
  private boolean injected = false;

  /**
   * Guarded by the null check, so the wrapper and the flag reflect the first host context only.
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
    // No wrapper on first attach, so it passes; a later attach to a different activity than the
    // wrapper's fails.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  /**
   * Both overloads inject, and the injected flag keeps an attach that runs both from injecting
   * twice.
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
   * Wraps a fresh context around the inflater each call, so inflated views resolve through this
   * fragment's component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Double-checked locking: the lock is taken only while the manager is still null, and the
   * re-check prevents a duplicate.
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
   * The flag is raised before injecting, so neither a repeat attach nor a thrown error causes
   * another injection.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((EmailLoginInjector) generatedComponent()).inject((EmailLoginFragment) UnsafeCasts.unsafeCast(this));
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
