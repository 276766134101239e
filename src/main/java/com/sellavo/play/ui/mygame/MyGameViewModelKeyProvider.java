package com.sellavo.play.ui.mygame;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the key of {@link MyGameViewModel}.
 */
public final class MyGameViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  /**
   * Returns the key of {@link MyGameViewModel}.
   */
  public static String getViewModelKey() {
    // The key is derived from the name string, so it changes with MyGameViewModelName.
    return Preconditions.checkNotNullFromProvides(MyGameViewModelName.getViewModelName());
  }
}
