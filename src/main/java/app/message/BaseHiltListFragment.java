/*
 * Gives the paged list fragment the same Hilt wiring as the view-binding base, and only
 * SystemMessageListFragment can extend it because inject casts to that type. Attaching wraps the
 * host context once, verifies that a re-attach targets the same activity, and then injects through
 * a lazily built component manager. After that, getContext, the layout inflater and the ViewModel
 * factory all go through Hilt.
 */
package app.message;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.items.PageFragment;
import com.sellavo.play.arch.items.ListViewModel;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseHiltListFragment<VM extends ListViewModel> extends PageFragment<VM> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Created on the first ensureContextWrapper call and kept for the life of the fragment.
     */
    private ContextWrapper contextWrapper;
    /**
     * Taken from the FragmentGetContextFix flag; when it is false, a detached fragment's
     * getContext returns null.
     */
    private boolean hasHiltContext;
    /**
     * Read without the lock first, so it must be volatile for the double-checked locking in
     * componentManager to publish it correctly.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object stateLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A re-attach to a different activity fails here, because the wrapper built on the first
        // attach would still point at the old activity.
        Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        inject();
    }


    @Override
    public void onAttach(Context context) {
        // Calling super first means super.getContext() is set by the time ensureContextWrapper
        // builds the wrapper.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the superclass inflater's setup while swapping its context for the Hilt
        // wrapper, so inflated views resolve through Hilt.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /*lazily create the hilt component manager*/
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (stateLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    /*inject hilt  di*/
    protected void inject() {
        if (!injected) {
            // The flag flips before injecting, so members are injected at most once per fragment
            // instance, even if both onAttach overloads run.
            injected = true;
            ((SystemMessageListInjector) generatedComponent())
                    .inject((SystemMessageListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    /*当前 fragment 的 ViewModel factory，交给 hilt 包装后返回*/
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /*classes inheriting the base class can overwrite to create custom component*/
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }
}
