/*
 * Base fragment that connects Hilt injection to a ViewModelFragment. On attach, it wraps the host
 * context in a FragmentComponentManager wrapper and injects once by casting the generated
 * component to InteractionInjector. getContext and the layout inflater both hand out that wrapped
 * context. The component manager is created lazily under a lock, and the default ViewModel factory
 * is passed through Hilt's fragment factory.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.fragment2.ViewModelFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

abstract class HiltBaseFragment<VM extends LifecycleViewModel, VB extends ViewBinding>
        extends ViewModelFragment<VM, VB> implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    /**
     * When true, getContext returns the wrapper even while Fragment.getContext is null.
     */
    private boolean isHiltContext;
    /**
     * Volatile, so the unlocked first read in componentManager sees a fully built instance.
     */
    private volatile FragmentComponentManager componentManager;

    // Lock for the lazy creation of the component manager.
    private final Object componentLock = new Object();
    // Guards against injecting more than once.
    private boolean injected = false;

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, it is tied to the first activity, so attaching to a different
        // activity fails here instead of reusing a stale wrapper.
        Preconditions.checkArgument(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContext();
        // When both onAttach overloads run for one attach, the injected flag turns the second
        // inject call into a no-op.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public Context getContext() {
        // If the context from Fragment.getContext is null and this isn't a Hilt context, return null.
        if (super.getContext() != null || isHiltContext) {
            ensureContext();
            return contextWrapper;
        } else {
            return null;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt wrapper, so views it inflates get the Hilt context
        // rather than the plain one.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    /**
     * Subclasses can override this to supply another manager; it runs at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        // The unchecked cast below requires the concrete fragment to be a
        // MessageInteractionFragment; otherwise a ClassCastException is thrown during attach.
        if (!injected) {
            injected = true;
            ((InteractionInjector) generatedComponent()).injectFragment(
                    (MessageInteractionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while no manager exists yet.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
