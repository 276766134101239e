/*
 * Hilt base for the all-category fragment. When it attaches, it builds a Hilt context wrapper
 * around the host context and runs injection once through AllCategoryFragmentInjector. That
 * wrapper is what getContext returns and what the cloned layout inflater uses, so dependency
 * lookups go through the fragment's component. A lazily built FragmentComponentManager supplies
 * the component, and Hilt's fragment factory becomes the default for view models.
 */
package com.sellavo.play.ui.category;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.fragment2.ViewModelFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_AllCategoryFragment<VM extends LifecycleViewModel, VB extends ViewBinding> extends ViewModelFragment<VM, VB> implements GeneratedComponentManager<Object> {
   /**
    * Taken from FragmentGetContextFix together with the wrapper. If set, getContext still returns
    * the wrapper after the base context is gone.
    */
   private boolean disableGetContext;
   private volatile FragmentComponentManager componentManager;
   /**
    * Created once by initComponentContext and shared by getContext and injection.
    */
   private ContextWrapper componentContext;
   private final Object componentLock = new Object();
   private boolean injected = false;

   private void initComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // Fails if a wrapper already exists for another activity, because this fragment may only
      // ever attach to one host.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      // The framework's onAttach(Context) may also call the Activity overload, so inject() can run
      // twice per attach, and its flag turns the second call into a no-op.
      this.inject();
   }

   @Override
   public Context getContext() {
      // Example: once detached, super.getContext() is null, and null comes back unless the fix is
      // disabled.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflating through this clone gives child views the fragment's Hilt context.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   public final FragmentComponentManager componentManager() {
      // The volatile read outside and the second test inside synchronized ensure only one manager
      // is made.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   // Runs the injection only once.
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((AllCategoryFragmentInjector) this.generatedComponent()).inject((AllCategoryFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory falls back to the superclass factory it receives here.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

}
