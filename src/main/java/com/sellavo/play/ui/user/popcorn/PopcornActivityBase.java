/*
 * Hilt base for the popcorn list screen, which passes two view binding types through to
 * BaseListActivity. The constructor hooks a context-available listener that injects
 * PopcornActivity through the generated component. The ActivityComponentManager behind that
 * component is built lazily on first use. Because the listener fires during ComponentActivity's
 * onCreate, injected fields are ready after a subclass's super.onCreate.
 */
package com.sellavo.play.ui.user.popcorn;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.activity.BaseListActivity;

import com.sellavo.play.arch.items.ListViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PopcornActivityBase<VM extends ListViewModel, CVB extends ViewBinding, TVB extends ViewBinding> extends BaseListActivity<VM, CVB, TVB> implements dagger.hilt.internal.GeneratedComponentManagerHolder  {
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  PopcornActivityBase() {
    this.registerInjection();
  }

  /**
   * The manager is created under the lock only if it is still null after a second check. The
   * volatile field lets later calls return it without locking.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag guards this, so the component injects this instance just once.
    if (!injected) {
      injected = true;
      ((PopcornActivityInjector) generatedComponent()).injectPopcornActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
