package com.sellavo.play;

import viewmodelkey.ViewModelKeyProvider;

import classname.ClassNameHelper;

public final class GameUpgradeViewModelKey implements ViewModelKeyProvider {
  /**
   * Key built by ClassNameHelper from the view model's class name string.
   */
  public static String get() {
    return ClassNameHelper.toKey(GameUpgradeViewModelName.get());
  }
}
