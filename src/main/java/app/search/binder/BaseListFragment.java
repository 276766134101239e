/*
 * Base list fragment that wires Hilt injection by hand. On attach it wraps the context in a Hilt
 * context wrapper, then injects the fragment once through a lazily created component. getContext,
 * the layout inflater and the default ViewModel factory all go through Hilt, so views and view
 * models resolve against this fragment's component.
 */
package app.search.binder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;
import com.sellavo.play.ui.search.result.game.SearchGameFragment;

import app.ui.items.PageFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseListFragment<VM extends ListViewModel> extends PageFragment<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile so that the double-checked locking in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean parentIsHilt;

    private ContextWrapper hiltContext;

    // The boolean that determines whether Hilt has been attached to this Fragment.
    private boolean injected = false;

    /**
     * Builds the wrapper only on the first call and reads parentIsHilt from Hilt's getContext flag
     * at the same time; getContext depends on both.
     */
    private void ensureContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentIsHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper cw = hiltContext;
        // Rejects a second attach to a different activity. A first attach has no wrapper yet, so
        // it passes.
        dagger.hilt.internal.Preconditions.checkState(
                cw == null || FragmentComponentManager.findActivity(cw) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // With no base context, null is returned unless the flag stored in parentIsHilt is set;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !parentIsHilt) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a Hilt wrapper, so the views it inflates get a context
        // tied to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * The flag lets only the first onAttach call inject. The component from generatedComponent() must implement
     * SearchGameFragmentInjector.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((SearchGameFragmentInjector) generatedComponent()).inject((SearchGameFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
