package com.sellavo.play.ui.home.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.l0_2;

import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.items.PageFragment;

abstract class DynamicHiltListFragment<VM extends ListViewModel> extends PageFragment<VM>
    implements eg.c_2 {
  /**
   * Volatile, so a manager created under the lock is seen by threads that read it without locking.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean injected = false;
  /**
   * Recorded once, when the wrapper is first built.
   */
  private boolean hasWrapperContext;

  // Wraps the host context once so the fragment component can be resolved from it.
  private void initComponentContext() {
    // Later calls keep the first wrapper even if the host changed; B0 asserts that the activity
    // stays the same.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(
          super.G(), this);

      hasWrapperContext = zf.a_2.a(super.G());
    }
  }

  @Override
  public void B0(Activity activity) {
    super.B0(activity);
    // A retained fragment must not be attached to a different activity.
    ContextWrapper wrapper = contextWrapper;
    eg.d_2.c(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    injectOnce();
  }

  @Override
  public void C0(Context context) {
    super.C0(context);
    initComponentContext();
    injectOnce();
  }

  @Override
  public Context G() {
    // Null only while the superclass has no context and no wrapper flag is set.
    if (super.G() == null && !hasWrapperContext) {
      return null;
    }
    initComponentContext();
    return contextWrapper;
  }

  @Override
  public android.view.LayoutInflater O0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.O0(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Lazily creates the component manager. */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking ensures createComponentManager runs at most once.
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
    // The flag is set first, so both attach callbacks together inject once, and a failed injection
    // is never retried.
    if (!injected) {
      injected = true;
      ((DynamicPageFragmentInjector) f()).injectFragment(
          (DynamicPageFragment) eg.e_2.a(this));
    }
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  @Override
  public l0_2.b_2 k() {
    return cg.a_2.b(this, super.k());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
