/*
 * Base activity that sets up Hilt field injection for VisitorDetailActivity. A listener added in
 * the constructor injects when the context becomes available. The injector comes from an
 * ActivityComponentManager built on first use, and the default ViewModel factory is wrapped by
 * Hilt's activity factory. Subclasses must be VisitorDetailActivity, because injection casts this
 * to it. getMBinding exposes the inherited binding under another name.
 */
package com.sellavo.play.ui.visitor.detail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.SingleViewModelToolbarActivity;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class VisitorDetailBaseActivity<VM extends LifecycleViewModel, VB extends androidx.viewbinding.ViewBinding> extends SingleViewModelToolbarActivity<VM, VB> implements GeneratedComponentManagerHolder {
  // Generated Component
  private volatile ActivityComponentManager componentManager;
  /**
   * Guards the single creation of componentManager; the volatile field and the second null check
   * inside the lock stop concurrent callers from each building a manager.
   */
  private final Object componentLock = new Object();
  /**
   * Ensures injection happens only once even if the context callback fires again.
   */
  private boolean injected = false;

  /**
   * Registering here puts the listener in place before the context is available, which is when
   * injection runs.
   */
  VisitorDetailBaseActivity() {
    registerInjectionCallback();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectActivity() {
    // For hilt internal injection
    if (!injected) {
      // Setting the flag before inject blocks a second injection from a nested call.
      injected = true;
      ((VisitorDetailInjector) generatedComponent()).inject((VisitorDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Passes the inherited factory through DefaultViewModelFactories.getActivityFactory instead of
   * returning it directly.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's wrapper builds Hilt-bound ViewModels for this activity and delegates the rest to the
    // inherited factory.
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, factory);
  }

  /**
   * Overridable hook that componentManager() calls at most once.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The subclass reads the content binding under this name.
   */
  protected VB getMBinding() {
    return getBinding();
  }
}
