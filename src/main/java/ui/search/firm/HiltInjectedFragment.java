/*
 * Lazily builds one component manager per fragment and hands out the fragment's context and
 * inflater wrapped with that component. Each attach callback first sets up the wrapped context and
 * then injects, and a flag keeps injection to a single run. The Hilt-wrapped default factory lets
 * the page's view model be created with injected dependencies.
 */
package ui.search.firm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.items.PageFragment;
import com.sellavo.play.arch.items.ListViewModel;
import com.sellavo.play.ui.search.result.firm.SearchFirmFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base for {@link SearchFirmFragment}: wraps the fragment context with the component
 * context and injects the fragment when it is attached.
 */
public abstract class HiltInjectedFragment<VM extends ListViewModel> extends PageFragment<VM> implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    private boolean disableGetContext;
    /**
     * Volatile so that later unlocked reads in the double-checked block of componentManager() see
     * a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initializeContext() {
        if (componentContext == null) {
            // Built only on the first call, and later attaches reuse it. That reuse is why
            // onAttach(Activity) checks that the activity has not changed.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity than the one wrapped
        // by the stored context.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Before attach, the base context is null and disableGetContext is still false, so null is
        // returned. The flag only takes effect after initializeContext has read it from a real
        // context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context that is wrapped with the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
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

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a second attach callback skips injection.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((SearchFirmFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Create the fragment's component manager. Subclasses may override this for special behavior.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
