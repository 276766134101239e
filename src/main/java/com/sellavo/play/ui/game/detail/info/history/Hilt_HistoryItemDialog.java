/*
 * Ties HistoryItemDialog into Hilt injection. A FragmentComponentManager is created lazily and
 * supplies the component. onAttach wraps the host context and calls inject(), so dependencies are
 * in place before onCreate runs. getContext and onGetLayoutInflater both hand out contexts wrapped
 * by FragmentComponentManager.createContextWrapper. View model creation is routed through Hilt's
 * fragment factory, with the ListDialog factory as the fallback.
 */
package com.sellavo.play.ui.game.detail.info.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.dialog.ListDialog;
import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class Hilt_HistoryItemDialog<VM extends ListViewModel, VB extends androidx.viewbinding.ViewBinding> extends ListDialog<VM, VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile for double-checked locking, so a manager assigned under componentLock is visible to
   * other threads that read it without taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The first attach always passes because the wrapper is still null; a later attach must
    // resolve to the same activity, otherwise checkState throws.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records Hilt's getContext flag for this context once, when the wrapper is first built;
      // getContext reads it after detach.
      hiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null, so unless the flag was set this returns null like
    // a plain fragment instead of the old wrapper.
    if (super.getContext() == null && !hiltContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a Hilt wrapper, so views inflated for this dialog see the
    // fragment's context rather than only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Injects the dialog's dependencies only once
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HistoryItemDialogInjector) generatedComponent()).inject((HistoryItemDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds the view models it knows; any other request goes to the superclass
    // factory passed here.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Built once by ensureContext and then reused across later getContext calls and attaches.
   */
  private ContextWrapper contextWrapper;

  private boolean hiltContext;

  /**
   * Set before the inject call, so the fragment is never injected a second time even if onAttach
   * runs again.
   */
  private boolean injected;
}
