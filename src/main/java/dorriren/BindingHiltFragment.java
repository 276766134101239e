/*
 * Gives a view-binding fragment Hilt member injection. On attach it builds a context wrapper once
 * and then injects DorriRenFragment's fields through DorriRenComponent. The component manager is
 * created lazily under a lock, and generatedComponent() exposes it for inject() to cast.
 * getContext and onGetLayoutInflater hand out contexts wrapped around this fragment, and the
 * default ViewModel factory is replaced by Hilt's fragment factory.
 */
package dorriren;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.fragment2.BindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base for DorriRenFragment: supplies the component, a wrapped context and member
 * injection before the subclass uses its fields.
 */
abstract class BindingHiltFragment<VB extends ViewBinding> extends BindingFragment<VB>
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the double-checked locking in getComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Built once by ensureContext and kept. onAttach(Activity) compares its activity against a later
   * attach.
   */
  private ContextWrapper contextWrapper;

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * When true, getContext keeps returning the cached wrapper even after super.getContext() has
   * become null.
   */
  private boolean disableGetContext;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes because the wrapper is still null. A later attach to a different
    // activity fails, because the cached wrapper and the injected fields belong to the first one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    // Both onAttach overloads end in inject(), and the injected flag keeps a second call for the
    // same attach from injecting again.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public Context getContext() {
    // While the fragment is detached this returns null, as a plain Fragment would, unless the flag
    // read in ensureContext says otherwise.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater gives inflated views a context wrapped around this fragment rather than
    // the bare host context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private boolean injected = false;

  // Member injection runs only once per fragment instance.
  protected void inject() {
    if (!injected) {
      // The flag is set before the component call. The cast only holds for DorriRenFragment
      // instances, since that is the only type the component's inject accepts.
      injected = true;
      ((DorriRenComponent) generatedComponent())
          .inject((DorriRenFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate that Hilt's fragment factory wraps.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
