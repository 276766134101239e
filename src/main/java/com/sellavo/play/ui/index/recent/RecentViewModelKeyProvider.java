package com.sellavo.play.ui.index.recent;

import helpers.ClassNameHelper;

import keys.ViewModelKeyProvider;

public final class RecentViewModelKeyProvider implements ViewModelKeyProvider {
  public static String getViewModelKey() {
    // The key is this class name passed through ClassNameHelper.check.
    return ClassNameHelper.check(RecentViewModelClassName.getViewModelName());
  }
}
