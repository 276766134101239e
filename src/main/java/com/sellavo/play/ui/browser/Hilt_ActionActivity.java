/*
 * Hilt base for the action activity. It lazily builds one activity component manager, exposes that
 * manager's generated component, and routes default view models through Hilt's factory. The
 * constructor registers a context-available listener, so inject() runs once the activity has a
 * context. That call hands the activity to the component's onActionReady.
 */
package com.sellavo.play.ui.browser;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.base.activity.DualBindingViewModelActivity;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

abstract class Hilt_ActionActivity<VM extends LifecycleViewModel, CVB extends ViewBinding, TVB extends ViewBinding> extends DualBindingViewModelActivity<VM, CVB, TVB> implements GeneratedComponentManager<Object> {
   /**
    * Volatile, so the double-checked lock in componentManager() publishes a fully built manager to
    * other threads.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   Hilt_ActionActivity() {
      this.initHiltInjection();
   }

   public final ActivityComponentManager componentManager() {
      // The field is checked outside the lock and again inside it, so only one manager is created
      // even if two threads race.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   // Runs the injection only once.
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ActionCallback) this.generatedComponent()).onActionReady((ActionActivity) UnsafeCasts.unsafeCast(this));
      }

   }

   private void initHiltInjection() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            // Because the inject() guard is set before the component call, a repeated callback
            // does nothing.
            Hilt_ActionActivity.this.inject();
         }
      });
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the superclass factory, which stays as the delegate for view models
      // that Hilt does not create.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

}
