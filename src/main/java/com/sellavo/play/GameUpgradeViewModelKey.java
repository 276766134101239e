package com.sellavo.play;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GameUpgradeViewModelKey implements Provider<String> {
  /**
   * Key built by Preconditions from the view model's class name string.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(GameUpgradeViewModelName.get());
  }

  @Override
  public String get() {
    return getKey();
  }
}
