/*
 * Supplies DownloadLogDialog's Hilt dependencies through a FragmentComponentManager built on first
 * use. inject casts the generated component to DownloadLogDialogCallback and passes the dialog to
 * attachTo. Both onAttach overloads first wrap the host context and then inject. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views reach the
 * fragment's component, and the injected flag limits injection to once per instance across
 * repeated attaches.
 */
package com.sellavo.play.ui.settings.download.log;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.dialog.ListDialog;
import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.settings.downloadlog.DownloadLogDialogCallback;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DownloadLogDialog<VM extends ListViewModel, VB extends ViewBinding> extends ListDialog<VM, VB> implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Wrapper built from the first base context by initContext and returned by getContext from
     * then on.
     */
    private ContextWrapper componentContext;

    /**
     * Read from the Hilt flag at the same time as the wrapper is built; when false, getContext
     * returns null while the fragment has no base context.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    /**
     * Initializes and caches the initial given Context as the component context wrapper if the
     * component context wrapper has not been set.
     */
    private void initContext() {
        // Only the first base context is wrapped and later attaches keep the same wrapper, which
        // is why onAttach(Activity) requires the same activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on a first attach, when no wrapper exists yet, or when the new activity is the
        // one the wrapper already belongs to; any other activity throws.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    /**
     * Returns the component context wrapper the Fragment currently is associated with.
     */
    @Override
    public Context getContext() {
        // we need to check for the fixedContext if we are not disabling the GET_CONTEXT_FIX
        if (super.getContext() == null && !disableGetContextFix) {
            // Reports a detached fragment as having no context instead of handing back the cached
            // wrapper.
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper so views inflated for this dialog get a context
        // tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Lazily creates the component manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check under the lock stops two threads that both saw null from
                // building two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    /**
     * Creates the component manager for this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the fragment if it was not yet injected.
     */
    protected void inject() {
        if (!injected) {
            // Set before the component call, so the second of the two onAttach overloads, or a
            // nested call, does not inject again.
            injected = true;
            ((DownloadLogDialogCallback) generatedComponent()).attachTo((DownloadLogDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
