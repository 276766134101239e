/*
 * Hilt base for each tab page, with the same attach, context-wrapping and inflater steps as the
 * host fragment's base. Its one-time inject() casts the component to SubscribeTabCallback and
 * calls onSubscribeTabReady with the fragment. The component manager is created lazily under a
 * lock and shared by generatedComponent and inject.
 */
package com.sellavo.play.ui.mygame.subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.items.PageFragment;

abstract class HiltSubscribeTabFragmentBase<VM extends ListViewModel> extends PageFragment<VM>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Created once by initContext and then returned from every getContext call.
     */
    private ContextWrapper contextWrapper;

    /**
     * Lets getContext return the wrapper after the superclass context is gone, when
     * FragmentGetContextFix reports true.
     */
    private boolean hasHiltContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            // The null check makes wrapping happen only once, even across repeated attaches.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when a fragment that already has a wrapper attaches to a
        // different activity.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The wrapper must exist before inject() asks the component manager for the component.
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Unlike the Activity overload, this path does not check whether the attaching context is
        // new.
        inject();
    }

    @Override
    public Context getContext() {
        // After detach this returns null unless the flag is set. In every other case it returns
        // the lazily created wrapper.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapping it, which ties them to the
        // fragment's component.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked creation: the volatile field plus the inner check yield one manager, even
        // if several threads call this.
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
     * 这里调用生成的实现，它将添加 Hilt 注入。
     */
    protected void inject() {
        if (!injected) {
            // Setting the flag before the callback keeps a second onAttach from calling
            // onSubscribeTabReady again.
            injected = true;
            ((SubscribeTabCallback) generatedComponent())
                    .onSubscribeTabReady(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so view models without Hilt bindings are still created the
        // default way.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
