/*
 * Hilt base for DynamicPageFragment. On attach it wraps the host context once, then injects the
 * fragment once through its component cast to DynamicPageFragmentInjector. The component manager
 * is created lazily under a lock and backs generatedComponent, which injection relies on.
 * getContext and the layout inflater both hand out wrapper contexts tied to this fragment, and the
 * default view model factory is Hilt's fragment factory built around the superclass one.
 */
package com.sellavo.play.ui.home.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.items.PageFragment;

abstract class DynamicHiltListFragment<VM extends ListViewModel> extends PageFragment<VM>
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked first read in componentManager sees a fully built instance set
   * by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Built once by initComponentContext and then kept; null until the first attach or getContext
   * call.
   */
  private ContextWrapper contextWrapper;

  private boolean injected = false;
  /**
   * True when the Hilt getContext fix is disabled; getContext then keeps returning the wrapper
   * after the host context is gone.
   */
  private boolean hasWrapperContext;

  // Wraps the host context once so the fragment component can be resolved from it.
  private void initComponentContext() {
    // Later calls keep the first wrapper even if the host changed; onAttach(Activity) asserts that
    // the activity stays the same.
    if (contextWrapper == null) {
      // Uses super.getContext because this class's own getContext calls back into this method.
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
    // With no host and the fix active it returns null, as a detached plain fragment does;
    // otherwise it builds the wrapper if needed.
    if (super.getContext() == null && !hasWrapperContext) {
      return null;
    }
    initComponentContext();
    return contextWrapper;
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper so that views inflated by this fragment see its Hilt
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Lazily creates the component manager. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check, under the lock, stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Injects this fragment the first time it is attached. */
  protected void injectOnce() {
    // The flag is set before injecting, so the two onAttach overloads inject only once and a
    // throwing injection is not retried.
    if (!injected) {
      injected = true;
      ((DynamicPageFragmentInjector) generatedComponent()).injectFragment(
          (DynamicPageFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Overridable hook; componentManager calls it only while no manager exists yet.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
