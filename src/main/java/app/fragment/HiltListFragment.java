package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.l0_2;

import app.ui.list.BaseListFragment;

import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for Hilt-injected list fragments: wraps the context and injects once on attach.
 */
public abstract class HiltListFragment<T extends ListViewModel> extends BaseListFragment<T> implements eg.c_2 {

    private ContextWrapper contextWrapper;
    private boolean hasContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injectionDone = false;

    /**
     * The wrapper is built once from the first base context; hasContext keeps the zf.a_2.a result
     * from that moment.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.G(), this);
            hasContext = zf.a_2.a(super.G());
        }
    }

    @Override
    public void B0(Activity activity) {
        super.B0(activity);
        ContextWrapper wrapper = contextWrapper;
        // Attaching to a different activity fails this check, because the wrapper keeps the first
        // one.
        eg.d_2.c(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    /**
     * The flag makes attaching through both B0 and C0 inject only once.
     */
    protected void injectOnce() {
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentInjector) f()).inject(eg.e_2.a(this));
        }
    }

    @Override
    public void C0(Context context) {
        super.C0(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public Context G() {
        // Null only when there is no base context and hasContext is false; otherwise always the
        // wrapper.
        if (super.G() == null && !hasContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater O0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.O0(savedInstanceState);
        // Clones the inflater over a wrapped context so inflated views use this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking on componentLock with a volatile field gives one manager per
     * fragment.
     */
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
    public final Object f() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public l0_2.b_2 k() {
        return cg.a_2.b(this, super.k());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
