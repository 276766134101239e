package firmlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellavo.play.arch.items.ListViewModel;
import com.sellavo.play.ui.user.attention.firm.AttentionFirmFragment;

import app.ui.items.ItemBinder;
import app.ui.items.PageFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the followed-firms page ({@link AttentionFirmFragment}): wraps the fragment context
 * with the component context, injects the page when attached and fills its route arguments. Gives
 * the page its set-up hooks: {@link #initView()} once the view model is observed,
 * {@link #setAdapter} for its row type and {@link #showEmptyText} for the empty state.
 */
public abstract class ItemsFragment<VM extends ListViewModel> extends PageFragment<VM> implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The wrapper is built once, on the first attach or getContext call.
     */
    private void initializeContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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
    public void onCreate(Bundle savedInstanceState) {
        // Route arguments (e.g. the user id) are read before the page sets itself up.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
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
            // Set first, so the two onAttach overloads inject once.
            injected = true;
            inject();
        }
    }

    /**
     * Injects the page through its component.
     */
    protected void inject() {
        ((FirmListFragmentInjector) generatedComponent()).inject((AttentionFirmFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        initView();
    }

    /**
     * Sets the page up once its view model is observed; pages add their rows here.
     */
    public void initView() {
    }

    /**
     * Adds the binder of the page's rows to the list.
     */
    public void setAdapter(ItemBinder<?, ?> binder) {
        registerBinder(binder);
    }

    public void showEmptyText(@StringRes int resId) {
        showEmptyRes(resId);
    }
}
