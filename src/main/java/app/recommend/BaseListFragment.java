/*
 * Base fragment that wires dependency injection through a component manager. On attach it wraps
 * the host context once, checks that a re-attach uses the same activity, and injects once through
 * the generated component. getContext and the layout inflater hand out the wrapped context so that
 * views and lookups reach the fragment's component. The component manager is built lazily with
 * double-checked locking. Injection casts this instance to RecommendFragment, so only that
 * subclass can complete onAttach.
 */
package app.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.items.PageFragment;

import com.sellavo.play.arch.items.ListViewModel;
import com.sellavo.play.ui.index.recommend.RecommendFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseListFragment<VM extends ListViewModel> extends PageFragment<VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked first null check in getComponentManager sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Both onAttach overloads can run for one attach, and this flag makes sure inject runs only
     * once.
     */
    private boolean injected = false;

    private ContextWrapper componentContext;
    /**
     * Set from isFragmentGetContextFixDisabled and read by getContext to decide whether a detached
     * fragment returns null.
     */
    private boolean hasContextWrapper;

    /**
     * Builds the wrapper only while componentContext is null, so later calls from onAttach or
     * getContext reuse it.
     */
    private void ensureInjected() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach must belong to the same activity. Otherwise checkState
        // fails with the message below.
        boolean sameActivity = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is gone and the flag is false. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !hasContextWrapper) {
            return null;
        }
        ensureInjected();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over the wrapper so that views inflated by this fragment see the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the lazily created {@link FragmentComponentManager}.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a re-entrant call does not inject
            // twice.
            injected = true;
            ((RecommendFragmentInjector) this.generatedComponent()).inject((RecommendFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models obtained without an explicit factory go
        // through the injection factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
