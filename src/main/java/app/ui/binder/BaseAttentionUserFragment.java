/*
 * Hilt base for AttentionUserFragment. On attach it wraps the host context for Hilt and injects
 * the fragment once, through the generated component cast to AttentionUserFragmentInjector. That
 * component comes from a FragmentComponentManager that is built lazily under a lock. getContext
 * and onGetLayoutInflater hand out Hilt-wrapped contexts, and Hilt's fragment factory wraps the
 * default ViewModel factory.
 */
package app.ui.binder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.items.PageFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.sellavo.play.arch.items.ListViewModel;
import com.sellavo.play.ui.user.attention.user.AttentionUserFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for {@link AttentionUserFragment} that wraps its context for Hilt and injects its dependencies.
 */
public abstract class BaseAttentionUserFragment<VM extends ListViewModel> extends PageFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Created on the first attach and never reset, so a re-attached fragment keeps the wrapper of
     * its first context.
     */
    private ContextWrapper hiltContext;

    private boolean contextCreated;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = hiltContext;
        // A wrapper exists here only on re-attach, and it must belong to the same activity;
        // otherwise checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after super.onAttach so that super.getContext() is the host context being wrapped.
        // If both attach overloads run, the second pass wraps and injects nothing more.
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
     * Without a base context this returns null unless the FragmentGetContextFix flag was set; in that case
     * it returns the cached wrapper.
     */
    @Override
    public Context getContext() {
        // Returns null only while there is no base context and the fix flag was not recorded as
        // disabled. Otherwise it returns the cached wrapper, even when the base context is gone.
        if ((super.getContext() == null) && !contextCreated) {
            return null;
        }
        initContext();
        return hiltContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views then see a Hilt wrapper of the inflater's context rather than the bare
        // one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component manager of this fragment, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock, together with the volatile field, stops
                // two threads from each creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void initContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded only when the wrapper is first made; getContext reads it to decide what to
            // return once super.getContext() is null.
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Inject dependencies to this fragment.
     */
    protected void inject() {
        if (!injected) {
            // Set before the injector call, so injection runs at most once per instance.
            injected = true;
            ((AttentionUserFragmentInjector) generatedComponent()).inject((com.sellavo.play.ui.user.attention.user.AttentionUserFragment) UnsafeCasts.unsafeCast(this));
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

    /**
     * Creates the component manager. This can be overridden to return a different component manager if needed.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;
}
