/*
 * Gives a view-model fragment Hilt injection and a Hilt-aware context. Either onAttach overload
 * checks the host, lazily builds a wrapped context, then injects once through the generated
 * component, cast to FragmentInjector, passing this fragment as a MineFragment. getContext and
 * onGetLayoutInflater hand out that wrapper, the component manager is built lazily under a lock,
 * and view models from the default factory go through Hilt's fragment factory.
 */
package app.mine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.fragment2.ViewModelFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base fragment that wraps the context and performs Hilt injection.
 */
public abstract class BaseHiltFragment<VM extends LifecycleViewModel, VB extends ViewBinding> extends ViewModelFragment<VM,VB> implements GeneratedComponentManager<Object> {
  // This is marked volatile to guarantee that (if needed) all writes to initialize the
  // ComponentManager are visible before it is assigned to this reference.
  private volatile FragmentComponentManager componentManager;
  /**
   * Guards the one-time creation of componentManager in getComponentManager.
   */
  private final Object lock = new Object();
  private ContextWrapper contextWrapper;
  private boolean hasHostContext;
  private boolean injected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
      // even after the fragment's own context is null.
      hasHostContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment reattached to a different activity fails this check, because the wrapper built on
    // the first attach still points at the old activity.
    final ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained."
    );
    initContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Nullable
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasHostContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the component-aware wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNeeded() {
    // The base onAttach(Context) forwards to onAttach(Activity), so one attach can reach here
    // twice; the flag turns the second call into a no-op.
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((MineFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
