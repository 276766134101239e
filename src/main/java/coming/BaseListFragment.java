/*
 * Hilt base for ComingFragment, which is a ListFragment with a view model and a view binding.
 * Attaching wraps the host context and injects the fragment once, through the generated component
 * cast to ComingFragmentInjector. The component manager behind it is created on first use under a
 * lock. The context and the layout inflater it exposes are Hilt wrappers, and the default
 * ViewModel factory is wrapped by Hilt.
 */
package coming;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.sellavo.play.arch.items.ListFragment;
import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for {@link ComingFragment} that wraps its context for Hilt and injects its dependencies.
 */
public abstract class BaseListFragment<VM extends ListViewModel, VB extends ViewBinding> extends ListFragment<VM, VB> implements GeneratedComponentManager<Object> {

    /**
     * Built once and kept across re-attachment; the attach check below relies on this.
     */
    private ContextWrapper hiltContext;

    private boolean contextCreated;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = hiltContext;
        // Only onAttach(Activity) performs this check: an existing wrapper must resolve to the
        // same activity, or checkState throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Order matters: the wrapper is built from the context that super.onAttach made available,
        // before inject() asks for the component.
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no base context, this returns null unless initContext earlier saw the fix flag
        // disabled; in that case the old wrapper is returned.
        if ((super.getContext() == null) && !contextCreated) {
            return null;
        }
        initContext();
        return hiltContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's own context so that views inflated by this fragment resolve through
        // Hilt.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the component manager of this fragment, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under componentLock so that concurrent callers share one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void initContext() {
        if (hiltContext == null) {
            // The null guard keeps repeated calls from both attach overloads and getContext from
            // replacing the wrapper.
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Inject dependencies to this fragment.
     */
    protected void inject() {
        if (!injected) {
            // Flag first, then inject, so a second attach or overload call is a no-op.
            injected = true;
            ((ComingFragmentInjector) generatedComponent()).inject((ComingFragment) UnsafeCasts.unsafeCast(this));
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
