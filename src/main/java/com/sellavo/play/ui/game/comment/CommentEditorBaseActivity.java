/*
 * Gives the comment editor Hilt dependency injection. The constructor registers a listener that
 * runs once the activity's context is available. On that first callback it lazily builds the
 * component through componentManager and injects the CommentEditorActivity via
 * CommentEditorInjector, at most once. The default view model factory is wrapped with Hilt's
 * activity factory so view models receive injected dependencies.
 */
package com.sellavo.play.ui.game.comment;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import app.base.activity.DualBindingViewModelActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class CommentEditorBaseActivity<VM extends LifecycleViewModel, CVB extends ViewBinding, TVB extends ViewBinding> extends DualBindingViewModelActivity<VM, CVB, TVB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

	/**
	 * volatile so the double-checked read in componentManager sees a fully built instance.
	 */
	private volatile ActivityComponentManager componentManager;

	/**
	 * Lock used only for the one-time creation of componentManager.
	 */
	private final Object componentLock = new Object();

	/**
	 * Set before the inject call, so a repeated context callback skips injection.
	 */
	private boolean injected = false;

	CommentEditorBaseActivity() {
		setupInjection();
	}

	/**
	 * Creates the manager on the first call only; later calls return the same instance.
	 */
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

	protected void injectIfNeeded() {
		if (!injected) {
			injected = true;
			// The component returned by generatedComponent() must implement CommentEditorInjector, or this cast
			// throws.
			CommentEditorInjector injector = ((CommentEditorInjector) generatedComponent());
			// The instance is handed over as CommentEditorActivity, the type the injector accepts.
			injector.inject((CommentEditorActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
		}
	}

	private void setupInjection() {
		addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				injectIfNeeded();
			}
		});
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Overridable factory that componentManager calls once.
	 */
	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}
}
