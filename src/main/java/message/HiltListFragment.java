/*
 * Performs Hilt field injection for a list fragment by hand. Both onAttach overloads build a Hilt
 * context wrapper and then inject once through the lazily created FragmentComponentManager's
 * generated component. getContext and onGetLayoutInflater hand out wrapped contexts so that
 * lookups and inflated views reach the fragment's component. The default view model factory is
 * also routed through Hilt's fragment factory.
 */
package message;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.list.BaseListFragment;

import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltListFragment<T extends ListViewModel>  extends BaseListFragment<T> implements
        GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object lock = new Object();

    private ContextWrapper contextWrapper;
    private boolean fromHiltParent;

    /**
     * The wrapper is built once from the base context and kept afterwards, which is why onAttach
     * checks the activity before calling this.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fromHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //在随后的 Activity 之间，它可以是同一个片段实例，但上下文是不同的。比如重新附加到新的 Activity 时
        ContextWrapper wrapper = contextWrapper;
        // The first attach passes because the wrapper is still null. Attaching the same instance
        // to a different activity fails, because the kept wrapper would still point at the old
        // one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }


    protected void injectIfNeeded() {
        // The flag makes injection run only once, even though both onAttach overloads may reach
        // this during one attach and the fragment can be attached again.
        if (!injected) {
            injected = true;
            ((FragmentInjector)generatedComponent()).inject((MsgAttentionFragment)UnsafeCasts.unsafeCast(this));

        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();

    }



    @Override
    public Context getContext() {
        // With no base context this returns null, unless the context fix is disabled, in which
        // case the wrapper already built is returned.
        if (super.getContext() == null && !fromHiltParent) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }




    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a Hilt wrapper lets views inflated by this fragment reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        //双重检查锁定
        if (componentManager == null) {
            // The re-check under the lock stops two racing threads from each creating a manager.
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates a new component manager for this Fragment. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles its annotated view models and passes other requests to the
        // default factory given here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
