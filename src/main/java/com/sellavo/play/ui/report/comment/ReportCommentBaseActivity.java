package com.sellavo.play.ui.report.comment;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel;

import app.base.activity.SingleViewModelToolbarActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base that injects ReportCommentActivity once, through a component manager created on first use.
 */
abstract class ReportCommentBaseActivity<VM extends LifecycleViewModel, VB extends androidx.viewbinding.ViewBinding> extends SingleViewModelToolbarActivity<VM, VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * The field is volatile, so a thread passing the unlocked check in componentManager sees a
   * fully built manager.
   */
  private volatile ActivityComponentManager component;

  private final Object lock = new Object();

  private boolean injected = false;

  ReportCommentBaseActivity() {
    super();
    registerInjectCallback();
  }

  // Lazily creates the component manager (double-checked locking).
  public final ActivityComponentManager componentManager() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  /**
   * Overridable factory. componentManager calls it at most once per activity instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before inject runs, so a failure inside inject is not retried on a later
      // callback.
      injected = true;
      ((ReportCommentInjector) generatedComponent()).inject((ReportCommentActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Injects the activity as soon as a context is available.
  private void registerInjectCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Every call goes through componentManager, so the manager exists before it is asked.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
