/*
 * Hilt support for a list page fragment. It wraps the fragment's context so injection can reach
 * the fragment component, builds the component manager lazily exactly once, and injects
 * dependencies on the first attach. The layout inflater and the default ViewModel factory are
 * routed through Hilt as well, so views inflated and view models created here see the wrapped
 * context and Hilt's factory.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.items.PageFragment;

import com.sellavo.play.arch.items.ListViewModel;
import com.sellavo.play.ui.search.result.user.SearchUserFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseListFragment<VM extends ListViewModel> extends PageFragment<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;
  private boolean isHiltContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Called from both onAttach overloads and getContext; the work happens only until the first
   * wrapper is stored.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper and the isHiltContext flag are both taken once, from the same super.getContext().
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Re-attaching is allowed only to the activity the existing wrapper was built for; a different
    // activity fails this check.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // If both onAttach overloads run for one attach, the injected flag keeps injection to a single
    // pass.
    injectFragment();
  }

  @Nullable
  @Override
  public Context getContext() {
    // While detached, null is returned unless the get-context fix flag is disabled, in which case
    // the wrapper from an earlier attach is still returned.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater with a fresh wrapper around it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field plus componentLock make concurrent first callers
    // share one manager.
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

  protected void injectFragment() {
    // The flag is set before injecting, so a repeat attach never injects twice; the generated
    // component must implement SearchUserInjector, which receives this fragment as a
    // SearchUserFragment.
    if (!injected) {
      injected = true;
      ((SearchUserInjector) generatedComponent()).inject((SearchUserFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass factory, which it keeps as its fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
