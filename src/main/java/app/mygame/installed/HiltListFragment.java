package app.mygame.installed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.l0_2;

import com.sellavo.play.arch.items.ListFragment;
import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.f_2;

/**
 * Base for InstalledFragment that gives it a component-backed context and injects it through
 * InstalledFragmentInjector.
 */
abstract class Hilt_ListFragment<VM extends ListViewModel, VB extends e1.a_2> extends ListFragment<VM, VB> implements eg.c_2 {
  private ContextWrapper contextWrapper;
  private boolean hasComponentContext;
  private volatile f_2 componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Creates the wrapper only once, and records hasComponentContext from the same base context.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.G(), this);
      hasComponentContext = zf.a_2.a(super.G());
    }
  }

  @Override
  public void B0(Activity activity) {
    super.B0(activity);
    // A second attach must come from the same activity, so a retained fragment moved to a new
    // activity fails this check.
    ContextWrapper wrapper = contextWrapper;
    eg.d_2.c(
        wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void C0(Context context) {
    super.C0(context);
    initContextWrapper();
    inject();
  }

  @Override
  public Context G() {
    // Returns null only while there is neither a base context nor a component context.
    if (super.G() == null && !hasComponentContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater O0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.O0(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  /**
   * Returns the component manager, creating it lazily on first use.
   */
  public final f_2 getComponentManager() {
    if (componentManager == null) {
      // The field is volatile, so the unlocked first read sees a fully built manager; the second
      // check stops two threads from both creating one.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  // Injects the fragment only once.
  protected void inject() {
    // Both B0 and C0 call this, and the flag is set before injecting, so a nested call does not
    // inject a second time.
    if (!injected) {
      injected = true;
      ((InstalledFragmentInjector) f()).inject((InstalledFragment) eg.e_2.a(this));
    }
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  @Override
  public l0_2.b_2 k() {
    return cg.a_2.b(
      this, super.k());
  }
}
