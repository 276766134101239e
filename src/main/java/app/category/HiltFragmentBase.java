/*
 * Sets up dependency injection for the category config fragment. The fragment's context and
 * inflater are wrapped in a Hilt context wrapper, and the component manager is created lazily with
 * locking. The fragment is injected once, whichever onAttach overload runs. ViewModels are built
 * through Hilt's fragment factory.
 */
package app.category;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.items.PageFragment;
import com.sellavo.play.arch.items.ListViewModel;
import com.sellavo.play.ui.category.config.page.CategoryConfigFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base of {@link CategoryConfigFragment}: wraps the context and injects the fragment when attached.
 */
public abstract class HiltFragmentBase<VM extends ListViewModel> extends PageFragment<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Created once, on first need, from the base context; onAttach, getContext and
   * ensureContextWrapper all share it.
   */
  private ContextWrapper contextWrapper;
  /**
   * Despite its name, this holds whether FragmentGetContextFix is disabled for this context, which
   * getContext checks.
   */
  private boolean injected;
  /**
   * volatile, so the double-checked locking in componentManager() publishes a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();
  /**
   * Guards inject(): androidx's onAttach(Context) also calls onAttach(Activity), so both overloads
   * can run in a single attach.
   */
  private boolean injectedFlag = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    final ContextWrapper wrapper = contextWrapper;
    // Re-attaching is only allowed to the same activity; a different host would leave the wrapper
    // pointing at the old one.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Before attach, and after detach unless the fix flag is set, this returns null instead of
    // creating a wrapper from a null base.
    if (super.getContext() == null && !injected) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapped for this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check stops two threads
    // each creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager of this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects the fragment once, when it is attached. */
  protected void inject() {
    if (!injectedFlag) {
      injectedFlag = true;
      ((CategoryConfigFragmentInjector) generatedComponent()).inject((CategoryConfigFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /** Get generated component on demand. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default factory, which is passed in as the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
