/*
 * Base class placed between ListFragment and GameInfoFragment that connects the fragment to Hilt
 * dependency injection. On attach, it wraps the host context in a component-aware ContextWrapper
 * and then injects the fragment once, through the generated component cast to
 * GameInfoFragmentInjector. getContext returns that wrapper and the layout inflater is cloned into
 * one, so views and lookups reach the fragment's component. The default ViewModel factory is
 * routed through Hilt's DefaultViewModelFactories. The component manager is created lazily with
 * double-checked locking.
 */
package com.sellavo.play.ui.game.detail.info;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListFragment;
import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_GameInfoFragment<VM extends ListViewModel, VB extends ViewBinding> extends ListFragment<VM, VB> implements GeneratedComponentManager {
  /**
   * Volatile, so the unlocked first check in getComponentManager sees a fully built manager once
   * another thread has published it.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Holds whether the get-context fix is disabled. getContext reads it to decide whether to keep
   * returning the wrapper after detach.
   */
  private boolean injectedFromContext;

  private ContextWrapper componentContext;

  /**
   * Lets the two onAttach overloads, and any later re-attach, run injection just once.
   */
  private boolean injectionDone = false;

  /**
   * The wrapper is built on the first call only and reused after that, so it stays tied to the
   * first attached context.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectedFromContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A Hilt fragment must not be re-attached to a different activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  // Once detached, no context is handed out unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !injectedFromContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating a manager.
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
    return getComponentManager().generatedComponent();
  }

  /**
   * injectionDone is set before the injector runs, so a re-entrant call during injection does not
   * inject twice.
   */
  protected void inject() {
    if (!injectionDone) {
      injectionDone = true;
      GameInfoFragmentInjector injector = ((GameInfoFragmentInjector) generatedComponent());
      GameInfoFragment fragment = ((GameInfoFragment) UnsafeCasts.unsafeCast(this));
      injector.inject(fragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt-provided view models can be created, and falls back to
    // the default factory for the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
