/*
 * Exposes the splash ViewModel's key string as a javax.inject Provider, failing through Dagger's
 * Preconditions if the name were null.
 */
package com.sellavo.play.ui.splash;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashViewModelKey implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(SplashViewModelName.getViewModelName());
  }
}
