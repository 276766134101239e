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

import eg.c_2;
import eg.d_2;
import eg.e_2;

abstract class FirmGameBaseFragment<VM extends ListViewModel> extends PageFragment<VM> implements c_2 {
  private ContextWrapper contextWrapper;
  private boolean hiltContextReady;
  /**
   * Volatile is required by the double-checked lock below, so other threads never see a half-built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Built once and cached; the ready flag is read from the same base context at that moment.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.b(super.G(), this);
      hiltContextReady = zf.a_2.a(super.G());
    }
  }

  @Override
  public void B0(Activity activity) {
    super.B0(activity);
    ContextWrapper thisContext = contextWrapper;
    // Fails when a retained fragment is attached again to a different activity; a first attach
    // passes because the wrapper is still null.
    d_2.c(thisContext == null || FragmentComponentManager.d(thisContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Both attach paths call inject; the injected flag keeps injection to one call.
    inject();
  }

  @Override
  public void C0(Context activity) {
    super.C0(activity);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context G() {
    // Before attach, with no ready flag, returns null rather than building a wrapper around a null
    // context.
    if (super.G() == null && !hiltContextReady) {
      return null;
    }

    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater O0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.O0(savedInstanceState);
    // Views then inflate against the context from FragmentComponentManager.c, not the plain host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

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

  protected void inject() {
    // The flag is set before the call, so a nested call during injection returns at once.
    if (!injected) {
      injected = true;
      ((FirmGameInjector) f()).inject(((FirmGameFragment) (e_2.a(this))));
    }
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  @Override
  public ViewModelProvider.Factory k() {
    return cg.a_2.b(this, super.k());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
