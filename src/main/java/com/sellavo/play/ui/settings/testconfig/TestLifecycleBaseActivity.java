/*
 * Package-private abstract base that injects TestLifecycleActivity's dependencies into a toolbar
 * activity with one view model and one view binding. A listener added in the constructor calls
 * inject() when the activity gets its context, which ComponentActivity signals during onCreate.
 * inject() takes the component from the lazily created ActivityComponentManager, casts it to
 * TestLifecycleInjector and hands it this activity. View model lookups go through the factory
 * DefaultViewModelFactories builds around the inherited one.
 */
package com.sellavo.play.ui.settings.testconfig;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.SingleViewModelToolbarActivity;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

abstract class TestLifecycleBaseActivity<VM extends LifecycleViewModel, VB extends ViewBinding> extends SingleViewModelToolbarActivity<VM,VB> implements GeneratedComponentManager<Object> {
  /**
   * Created once by the double-checked lock in getComponentManager; volatile lets the unlocked
   * read see the finished object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Flips before injection, making any repeat call of inject() a no-op.
   */
  private boolean injected = false;

  TestLifecycleBaseActivity() {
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((TestLifecycleInjector) generatedComponent()).inject((TestLifecycleActivity) UnsafeCasts.unsafeCast(this));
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


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps rather than replaces the inherited factory, which DefaultViewModelFactories receives
    // as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
