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

/**
 * Wraps the host context for injection and injects this fragment at most once per instance.
 */
public abstract class BaseListFragment<VM extends ListViewModel> extends PageFragment<VM> implements eg.c_2 {
  private ContextWrapper contextWrapper;
  private boolean isHiltContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper and the isHiltContext flag are both taken once, from the same super.G().
      contextWrapper = FragmentComponentManager.createContextWrapper(super.G(), this);
      isHiltContext = zf.a_2.a(super.G());
    }
  }

  @Override
  @CallSuper
  public void B0(@NonNull Activity activity) {
    super.B0(activity);
    ContextWrapper wrapper = contextWrapper;
    // A later attach must be to the same activity as the existing wrapper, otherwise the check
    // fails with this message.
    eg.d_2.c(wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  @CallSuper
  public void C0(@NonNull Context context) {
    super.C0(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Nullable
  @Override
  public Context G() {
    // Returns null only when there is no super context and the flag is unset. Otherwise it builds
    // the wrapper on demand.
    if (super.G() == null && !isHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public LayoutInflater O0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.O0(savedInstanceState);
    // The inflater is cloned so views inflate through a context wrapped for this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking. The volatile field makes a manager built on one thread visible to
    // the others.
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
    if (!injected) {
      // The flag is set before injecting, so re-entry does nothing. A component that does not
      // implement SearchUserInjector throws ClassCastException.
      injected = true;
      ((SearchUserInjector) f()).inject((SearchUserFragment) eg.e_2.a(this));
    }
  }

  @Override
  public final Object f() {
    return getComponentManager().generatedComponent();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory k() {
    return cg.a_2.b(this, super.k());
  }
}
