/*
 * Adds Hilt injection to DownloadFragment by wrapping the fragment's context and layout inflater
 * in Hilt context wrappers. Attaching builds the wrapper once and runs injection once through a
 * lazily created FragmentComponentManager. getContext hands out the wrapper instead of the raw
 * context. The view-model factory is replaced with Hilt's so injected view models can be created.
 */
package com.sellavo.play.ui.mygame.download;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import items.DownloadFragment_GeneratedInjector;

import app.ui.items.PageFragment;

abstract class DownloadFragmentBase<VM extends ListViewModel> extends PageFragment<VM> implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;

    private boolean contextAttached;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null before attach. After detach it still returns the wrapper only when
        // contextAttached was set because the getContext fix is disabled.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt context wrapper, so views inflated for this fragment
        // get a context tied to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException if a later attach brings a different activity than the one
        // the existing wrapper was made for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on the volatile field creates the manager once across threads.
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

    private void ensureContextWrapper() {
        // Built only once; later attaches reuse the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectFragment() {
        // Both onAttach overloads call this, so the flag limits injection to a single run.
        if (!injected) {
            injected = true;
            ((DownloadFragment_GeneratedInjector) generatedComponent()).onDownloadFragment(UnsafeCasts.<DownloadFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
