/*
 * Base fragment that wires MsgLikeFragment into a Hilt component. On attach it builds a wrapped
 * context once, then injects the fragment a single time through the component from a lazily
 * created FragmentComponentManager. getContext, the layout inflater and the default ViewModel
 * factory all go through that wrapper or component, so views and view models see the injected
 * graph. Because the wrapper is built from the parent context, attach must happen before
 * getContext returns anything useful.
 */
package app.message4;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltMsgLikeFragment<T extends ListViewModel> extends app.ui.list.BaseListFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * This field is volatile so that the double-checked locking in getComponentManager publishes a
     * fully built manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper componentContext;

    /**
     * Taken from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
     * after the parent context is gone.
     */
    private boolean contextSet;

    /**
     * Guards against a second injection, since both onAttach overloads can run during one attach.
     */
    private boolean injected = false;

    private void ensureComponent() {
        if (componentContext == null) {
            // The wrapper is built once per fragment instance, so later calls keep the first one;
            // onAttach(Activity) rejects an attach to a different activity.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextSet = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        Context parentContext = componentContext;
        // A retained fragment that is reattached to a new activity would still hold a wrapper for
        // the old one, so that case fails here.
        Preconditions.checkState(
                parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting. The cast to MsgLikeFragment throws unless the
            // running instance is that type.
            injected = true;
            ((MsgLikeInjector) generatedComponent()).inject((MsgLikeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureComponent();
        injectIfNeeded();
    }

    @SuppressWarnings("RestrictTo")
    @Nullable
    @Override
    public Context getContext() {
        // Without a parent context there is no wrapped context to return, unless the checks allow it.
        if (super.getContext() == null && !contextSet) {
            return null;
        }
        ensureComponent();
        return componentContext;
    }

    @SuppressWarnings("RestrictTo")
    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the component wrapper lets views inflated by this fragment see
        // the injected context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the generated ComponentManager.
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

    // Override to support custom component managers.
    @NonNull
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the generated component.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
