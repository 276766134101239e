package com.sellavo.play.ui.mygame;

import names.ClassNameHelper;

import keys.ViewModelKeyProvider;

/**
 * Provides the key of {@link MyGameViewModel}.
 */
public final class MyGameViewModelKeyProvider implements ViewModelKeyProvider {
  /**
   * Returns the key of {@link MyGameViewModel}.
   */
  public static String getViewModelKey() {
    // The key is derived from the name string, so it changes with MyGameViewModelName.
    return ClassNameHelper.getClassName(MyGameViewModelName.getViewModelName());
  }
}
