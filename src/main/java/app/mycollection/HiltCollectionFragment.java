package app.mycollection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A fragment that inherits from CollectionListFragment and implements the
 * {@link GeneratedComponentManager}.
 */
abstract class HiltCollectionFragment<T extends ListViewModel>
    extends com.sellavo.play.ui.user.collection.CollectionListFragment<T> implements GeneratedComponentManager<Object> {
    // Context wrapper handed out by getContext(); created lazily.
    private ContextWrapper componentContext;

    // Set together with componentContext from the check on the base context; while true,
    // getContext() keeps returning the component context even if super.getContext() is null.
    private boolean contextInjected;

    /**
     * Written once under componentLock but read without it; volatile makes the unlocked read in
     * getComponentManager see a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes injection run only once, even though attach can go through both onAttach overloads.
     */
    private boolean injectionDone = false;

    /**
     * The Hilt-enhanced version of {#getContext}, using the component context.
     */
    @Override
    public Context getContext() {
        // With no base context and no Hilt context captured yet, act like a plain Fragment and
        // return null instead of wrapping a null base.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * The Hilt-enhanced version of {#onAttach}, with the attaching Activity as a parameter.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A component context created earlier must belong to the same Activity.
        Preconditions.checkArgument(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // The wrapper is built on the first attach and reused; a later attach only has to pass the
        // Activity check above.
        ensureComponentContext();

        injectFragment();
    }

    /**
     * The Hilt-enhanced version of {#onAttach}, with the actual attaching Context as a parameter.
     */
    @Override
    public void onAttach(Context context) {
        // super.onAttach(Context) also calls onAttach(Activity) when there is a host Activity, so
        // injection may already be done below.
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // Views inflated through this inflater get a context wrapped for this fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Ensures that the componentContext is set.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            // Built only once; contextInjected is taken from the same base context and is not
            // updated later.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Get the ComponentManager which manages the Component creation.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock after the first call, and the
        // inner one stops two threads from both creating a manager.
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
     * Creates the ComponentManager that will be the target of all calls to {@link #getComponentManager}.
     * Calls to this method are cached so its guaranteed to be invoked only once.
     */
    protected FragmentComponentManager createComponentManager() {
        // Subclasses may override this; getComponentManager still calls it at most once per
        // fragment.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void injectFragment() {
        // Make sure Fragment is only injected once
        if (!injectionDone) {
            // The flag is set before injecting, so an injection that throws is not retried on a
            // later attach. Only MCGameFragment instances pass the cast; any other subclass fails
            // at runtime.
            injectionDone = true;
            ((FragmentInjector) generatedComponent()).injectGameFragment(
                    ((MCGameFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * The Hilt-enhanced version of {link #getDefaultViewModelProviderFactory}, wrapping the
     * default factory of the superclass.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory rather than replacing it.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
