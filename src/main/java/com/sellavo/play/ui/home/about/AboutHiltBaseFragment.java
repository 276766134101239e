package com.sellavo.play.ui.home.about;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.l0_2;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import eg.c_2;

import app.fragment2.ViewModelFragment;

abstract class AboutHiltBaseFragment<VM extends LifecycleViewModel, VB extends e1.a_2> extends ViewModelFragment<VM, VB>
    implements c_2 {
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
    // changed, and B0 checks that case.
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
    // Null only while the superclass has no context and no wrapper flag was recorded; otherwise
    // the wrapper is returned.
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
    // The flag is set before injecting, so B0 and C0 together inject once, and a failing injection
    // is not retried.
    if (!injected) {
      injected = true;
      ((HomeAboutFragmentInjector) f()).injectFragment(
          (HomeAboutFragment) eg.e_2.a(this));
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  @Override
  public l0_2.b_2 k() {
    return cg.a_2.b(this, super.k());
  }
}
