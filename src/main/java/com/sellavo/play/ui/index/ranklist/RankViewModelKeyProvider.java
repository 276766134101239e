package com.sellavo.play.ui.index.ranklist;

import helpers.ClassNameHelper;

import keys.ViewModelKeyProvider;

public final class RankViewModelKeyProvider implements ViewModelKeyProvider {
  /**
   * The key is the view-model class name passed through ClassNameHelper.check.
   */
  public static String getViewModelKey() {
    return ClassNameHelper.check(RankViewModelClassName.getViewModelName());
  }
}
