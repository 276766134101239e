/*
 * Hilt base for ActionFragment, which sets up injection when the fragment is attached. It wraps
 * the host context so the fragment and the views it inflates can reach the fragment's component.
 * It also builds that component lazily and guards injection so it happens at most once. The
 * ViewModel factory is wrapped so that Hilt ViewModels resolve.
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

abstract class HiltActionListFragment<T extends ListViewModel> extends AccessRecordListFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Created once, on first attach or on the first getContext after the fragment is attached, and
     * reused afterwards.
     */
    private ContextWrapper contextWrapper;


    /**
     * Records whether the FragmentGetContextFix flag is disabled; getContext uses it to decide
     * whether to return the wrapper while the fragment is detached.
     */
    private boolean parentContextAvailable;


    private volatile FragmentComponentManager componentManager;


    private final Object componentLock = new Object();


    private boolean injected = false;


    /**
     * Runs only while contextWrapper is null, so it captures the context from the first attach and
     * the flag check runs once.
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
        // Fails when a previously created wrapper belongs to a different activity, for example
        // when a retained fragment is reattached to a new host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    /**
     * Lazily creates the component manager under componentLock, with a volatile field for
     * double-checked locking.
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
        // Both onAttach overloads call inject; the injected flag keeps the second call from
        // injecting twice.
        inject();
    }

    protected void inject() {
        if (!injected) {
            // The cast relies on ActionFragment being the subclass, which matches the
            // ActionFragmentInjector method's signature.
            injected = true;
            ((ActionFragmentInjector) (generatedComponent())).inject((ActionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When detached, the fragment returns null unless the flag says parent context should stay
        // available, in which case the existing wrapper is returned.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt context wrapper so views inflated here can reach the
        // fragment's component.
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
        // Routes ViewModel creation through Hilt's fragment factory, falling back to the
        // superclass factory for ViewModels Hilt does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
