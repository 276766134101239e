/*
 * Hilt base for GameFragment, with the same attach-time injection, context wrapping and lazy
 * component creation as the action tab's base. It injects through GameFragmentInjector. Wrapped
 * inflaters and ViewModel factories let views and ViewModels created here be resolved through
 * Hilt.
 */
package com.sellavo.play.ui.accessrecord;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltGameListFragment<T extends ListViewModel> extends AccessRecordListFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Built on first need and kept for the fragment's lifetime, which is why the attach check
     * compares its activity against later attaches.
     */
    private ContextWrapper contextWrapper;


    /**
     * Holds the result of the FragmentGetContextFix check and decides whether a detached
     * fragment's getContext returns null.
     */
    private boolean parentContextAvailable;


    private volatile FragmentComponentManager componentManager;


    private final Object componentLock = new Object();


    private boolean injected = false;


    /**
     * Created only once; later calls return immediately even after a detach.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentContextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper tied to another activity means the fragment was retained across hosts, which
        // is rejected with IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    /**
     * The volatile field and componentLock ensure that only one manager is ever created, even if
     * several threads race.
     */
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Either onAttach overload may run; the injected flag makes injection happen once.
        inject();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call during injection does
            // nothing.
            injected = true;
            ((GameFragmentInjector) (generatedComponent())).inject((GameFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the flag keeps the parent context available.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a Hilt context wrapper, so inflated views can reach this fragment's
        // component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's fragment-level factory, which defers to the superclass factory for
        // ViewModels Hilt does not create.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
