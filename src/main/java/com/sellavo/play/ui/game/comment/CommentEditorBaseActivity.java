package com.sellavo.play.ui.game.comment;

import android.content.Context;

import androidx.lifecycle.l0_2;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import app.base.activity.DualBindingViewModelActivity;

/**
 * Adds a lazily created component manager and one-time injection to the dual-binding view-model
 * activity.
 */
abstract class CommentEditorBaseActivity<VM extends LifecycleViewModel, CVB extends e1.a_2, TVB extends e1.a_2> extends DualBindingViewModelActivity<VM, CVB, TVB> implements eg.c_2 {

	/**
	 * volatile so the double-checked read in getComponentManager sees a fully built instance.
	 */
	private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

	private final Object componentLock = new Object();

	/**
	 * Guards injectIfNeeded so repeated callbacks inject only once.
	 */
	private boolean injected = false;

	/**
	 * Registers the injection callback during construction, so it is in place before any lifecycle
	 * step can trigger it.
	 */
	CommentEditorBaseActivity() {
		setupInjection();
	}

	/**
	 * Double-checked locking creates the manager at most once, even across threads.
	 */
	public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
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
			// The component returned by f() must implement CommentEditorInjector, or this cast
			// throws.
			CommentEditorInjector injector = ((CommentEditorInjector) f());
			injector.inject((CommentEditorActivity) eg.e_2.a(this));
		}
	}

	private void setupInjection() {
		J(new d.b_2() {
			@Override
			public void a(Context context) {
				injectIfNeeded();
			}
		});
	}

	@Override
	public final Object f() {
		return getComponentManager().f();
	}

	@Override
	public l0_2.b_2 k() {
		// Wraps the factory from super rather than replacing it.
		return cg.a_2.a(this, super.k());
	}

	protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
		return new dagger.hilt.android.internal.managers.a_2(this);
	}
}
