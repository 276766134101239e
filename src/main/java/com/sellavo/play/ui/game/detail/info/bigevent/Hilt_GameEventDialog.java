/*
 * Gives the ListDialog-based GameEventDialog Hilt injection. Attaching wraps the host context in a
 * component-aware ContextWrapper and injects the dialog just once, through the generated component
 * cast to GameEventDialogInjector. getContext then returns that wrapper, and the layout inflater
 * is cloned into one. The default ViewModel factory goes through Hilt's DefaultViewModelFactories,
 * and the FragmentComponentManager is created lazily under a lock on first use.
 */
package com.sellavo.play.ui.game.detail.info.bigevent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.dialog.ListDialog;
import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import eventdialog.GameEventDialogInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_GameEventDialog<VM extends ListViewModel, VB extends ViewBinding> extends ListDialog<VM, VB>
		implements
			GeneratedComponentManager {
	/**
	 * Volatile, so a thread that reads a non-null manager without taking the lock sees it fully
	 * constructed.
	 */
	private volatile FragmentComponentManager componentManager;

	private final Object componentManagerLock = new Object();

	private boolean injectedFromContext;

	private ContextWrapper componentContext;

	/**
	 * Both onAttach overloads call inject, and this flag makes the second call do nothing.
	 */
	private boolean injectionDone = false;

	/**
	 * Creates the wrapper on the first call and reuses it afterwards, along with the get-context
	 * flag recorded at the same time.
	 */
	private void ensureComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			injectedFromContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A Hilt fragment must not be re-attached to a different activity.
		Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentContext();
		inject();
	}

	@Override
	public void onAttach(Context context) {
		// Newer attach callback: it performs the same wrapping and injection as the Activity
		// overload, without the re-attach check.
		super.onAttach(context);
		ensureComponentContext();
		inject();
	}

	// Once detached, no context is handed out unless the get-context fix is disabled.
	@Override
	public Context getContext() {
		if (super.getContext() == null && !injectedFromContext) {
			return null;
		}
		ensureComponentContext();
		return componentContext;
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views get a context wrapper that resolves dependencies through this dialog's
		// component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final FragmentComponentManager getComponentManager() {
		if (componentManager == null) {
			// Rechecks under the lock so two threads racing past the first check do not build two
			// managers.
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected FragmentComponentManager createComponentManager() {
		// Protected so a subclass can supply its own manager. getComponentManager calls it at most
		// once.
		return new FragmentComponentManager(this);
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	protected void inject() {
		if (!injectionDone) {
			injectionDone = true;
			// The generated component is expected to implement GameEventDialogInjector. The
			// unchecked cast of this to GameEventDialog relies on that class being the only
			// subclass being injected.
			GameEventDialogInjector injector = ((GameEventDialogInjector) generatedComponent());
			GameEventDialog dialog = ((GameEventDialog) UnsafeCasts.unsafeCast(this));
			injector.inject(dialog);
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
