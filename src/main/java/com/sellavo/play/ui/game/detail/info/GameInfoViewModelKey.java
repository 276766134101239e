package com.sellavo.play.ui.game.detail.info;

import classkeys.ClassNameHelper;

import viewmodelkeys.ViewModelKeyProvider;

public final class GameInfoViewModelKey implements ViewModelKeyProvider {
  /**
   * The key is derived from the name string, so renaming the view model changes the key.
   */
  public static String getViewModelKey() {
    return ClassNameHelper.toKey(GameInfoViewModelName.getViewModelClassName());
  }
}
