/*
 * Hilt base for the category dialog. On attach it wraps the host context in a Hilt context wrapper
 * and injects the dialog once through AllCategoryDialogInjector. getContext and
 * onGetLayoutInflater hand out that wrapper, so lookups and inflated views resolve through this
 * fragment's component, and view models default to Hilt's fragment factory. The component manager
 * is built lazily under double-checked locking.
 */
package com.sellavo.play.ui.category;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.dialog.ViewModelDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_AllCategoryDialog<VM extends ViewModel, VB extends ViewBinding> extends ViewModelDialog<VM, VB> implements GeneratedComponentManager<Object> {
   /**
    * Built on first need from the base context, then reused.
    */
   private ContextWrapper componentContext;
   /**
    * Read from FragmentGetContextFix when the wrapper is made. When it is true, getContext keeps
    * returning the wrapper even after detach.
    */
   private boolean disableGetContext;
   private volatile FragmentComponentManager componentManager;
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
      // A stored wrapper must belong to the same activity, so re-attaching to a different activity
      // fails this check.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      // Both onAttach overloads can run on one attach, and the injected flag keeps injection to a
      // single run.
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.inject();
   }

   @Override
   public Context getContext() {
      // Example: after detach, super.getContext() is null, so null is returned unless the fix flag
      // was set.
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
      // The cloned inflater carries a wrapper, so views inflated by this dialog see its component.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   public final FragmentComponentManager componentManager() {
      // The volatile field plus the re-check inside the lock yields a single manager.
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
         ((AllCategoryDialogInjector) this.generatedComponent()).inject((AllCategoryDialog) UnsafeCasts.unsafeCast(this));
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
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

}
