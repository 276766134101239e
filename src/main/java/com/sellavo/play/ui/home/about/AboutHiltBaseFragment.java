package com.sellavo.play.ui.home.about;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.fragment2.ViewModelFragment;

abstract class AboutHiltBaseFragment<VM extends LifecycleViewModel, VB extends androidx.viewbinding.ViewBinding> extends ViewModelFragment<VM, VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a manager set under componentLock is visible to threads that read it without
   * taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean injected = false;
  /**
   * Set only once, at the same moment the wrapper is first created.
   */
  private boolean hasWrapperContext;

  // Wraps the host context once so the fragment component can be resolved from it.
  private void initComponentContext() {
    // Only the first call builds the wrapper; later calls keep it even if the host context
    // changed, and onAttach(Activity) checks that case.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(
          super.getContext(), this);

      hasWrapperContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different activity.
    ContextWrapper wrapper = contextWrapper;
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectOnce();
  }

  @Override
  public Context getContext() {
    // Null only while the superclass has no context and no wrapper flag was recorded; otherwise
    // the wrapper is returned.
    if (super.getContext() == null && !hasWrapperContext) {
      return null;
    }
    initComponentContext();
    return contextWrapper;
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Lazily creates the component manager. */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking, so createComponentManager runs at most once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Injects this fragment the first time it is attached. */
  protected void injectOnce() {
    // The flag is set before injecting, so both onAttach overloads together inject once, and a
    // failing injection is not retried.
    if (!injected) {
      injected = true;
      ((HomeAboutFragmentInjector) generatedComponent()).injectFragment(
          (HomeAboutFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
