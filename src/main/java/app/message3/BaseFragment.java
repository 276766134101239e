/*
 * Gives the message fragment a Hilt component: the fragment's context and layout inflater are
 * wrapped so they carry the component, and the fragment is injected through
 * MessageFragmentInjector once it is attached. The component manager is built lazily under a lock
 * and is what generatedComponent returns. The ViewModel factory is wrapped by Hilt's factory.
 */
package app.message3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.fragment2.ViewModelFragment;

/**
 * 消息界面的注入基类
 */
abstract class BaseFragment<VM extends LifecycleViewModel, VB extends ViewBinding> extends ViewModelFragment<VM, VB>
        implements GeneratedComponentManager<Object> {

    /**
     * Lazily built wrapper around the base context that carries the fragment component; getContext
     * returns it.
     */
    private ContextWrapper hostContext;

    /**
     * Holds the FragmentGetContextFix flag; when true, getContext still returns the wrapper after
     * the base context is gone.
     */
    private boolean isInjectedContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards injectIfNeeded so injection happens once even though both onAttach overloads call it.
     */
    private boolean injected = false;


    /**
     * 首次调用时创建带组件的 Context 包装。
     */
    private void ensureHostContext() {
        if (hostContext == null) {
            hostContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * 检查 Fragment 没有以不同的 Context 重复 attach。
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A re-attach is allowed only to the same activity the existing wrapper was built for.
        Preconditions.checkState(
                hostContext == null || FragmentComponentManager.findActivity(hostContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        //在 ensureHostContext()，会根据super.getContext()赋值，hostContext。
        ensureHostContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureHostContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Return null if the super class is detached to prevent act on non-existent
        // context.
        if (super.getContext() == null && !isInjectedContext) {
            return null;
        }
        ensureHostContext();
        return hostContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context that also carries the fragment
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked under componentLock, so only one manager is created even with concurrent
        // callers.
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
     * Inject the Fragment when the Fragment is attached to the parent Activity.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a second attach never injects again.
            injected = true;
            ((MessageFragmentInjector)generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }


    /** 创建 Fragment 的组件管理器。 */
    protected FragmentComponentManager createComponentManager() {
        // Overridable point for supplying a different component manager.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }


    /**
     * 使用 Hilt 的 ViewModel 工厂包装默认工厂。
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so both Hilt-backed and plain ViewModels can be
        // created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
