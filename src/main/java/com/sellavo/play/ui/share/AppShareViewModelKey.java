/*
 * Provides the share view model's class name as a Provider value or through a static method.
 */
package com.sellavo.play.ui.share;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppShareViewModelKey implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    // Never null in practice, because the name comes from a string literal.
    return Preconditions.checkNotNullFromProvides(AppShareViewModelName.getClassName());
  }
}
