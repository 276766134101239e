/*
 * Base class for the Hilt-injected UpgradeFragment. On attach it wraps the host context in a
 * component context, then injects the fragment once through the generated component. The component
 * comes from a FragmentComponentManager that is created lazily under double-checked locking.
 * getContext, the layout inflater and the default ViewModel factory all go through that component,
 * so views and ViewModels get Hilt bindings.
 */
package com.sellavo.play.ui.mygame.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListFragment;
import com.sellavo.play.arch.items.ListViewModel;

import component.UpgradeFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class UpgradeBaseFragment<VM extends ListViewModel, VB extends androidx.viewbinding.ViewBinding>
        extends ListFragment<VM, VB> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach from super.getContext() and kept after that, so later attaches
     * reuse the same wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Set from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
     * even after the fragment is detached.
     */
    private boolean hasComponentContext;

    /**
     * volatile is required for the double-checked locking in componentManager to publish
     * safely.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager.
     */
    private final Object componentLock = new Object();

    /**
     * Makes injection happen once, even though both onAttach overloads call injectIfNeeded.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            // Built only while componentContext is null, so the first attach's context decides
            // which activity the wrapper belongs to.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment re-attached to a different activity would keep a wrapper over the
        // old one, so this check fails instead.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Once detached, null is returned unless the flag says to keep handing out the wrapper.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the component wrapper so views inflated by this fragment see
        // the Hilt context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Double-checked locking so the component manager is created only once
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
     * Hook so a subclass can supply its own manager; called at most once through
     * componentManager().
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a repeated call, including one made during
            // injection, does nothing.
            injected = true;
            ((UpgradeFragmentInjector) generatedComponent()).injectUpgradeFragment(
                    (UpgradeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels with Hilt bindings are created by Hilt, with
        // the original factory as fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
