/*
 * Abstract, package-private base that injects TestPermissionActivity, which extends it with a view
 * binding type. Injection is deferred from the constructor to a context-available listener. When
 * that listener fires, inject() obtains the component through a lazily created
 * ActivityComponentManager, casts it to TestPermissionInjector and injects this activity, but only
 * the first time. The default view model factory is the one DefaultViewModelFactories builds from
 * this activity and the inherited factory.
 */
package com.sellavo.play.ui.settings.testconfig;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.SingleBindingToolbarActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

abstract class TestPermissionBaseActivity<VB extends ViewBinding> extends SingleBindingToolbarActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * Created at most once per activity by the double-checked lock in getComponentManager; volatile
   * lets the unlocked read see it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  TestPermissionBaseActivity() {
    registerInjectionCallback();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Casting this to TestPermissionActivity requires that subclass to be the concrete activity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TestPermissionInjector) generatedComponent()).inject((TestPermissionActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
