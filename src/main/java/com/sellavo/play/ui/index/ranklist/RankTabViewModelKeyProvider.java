package com.sellavo.play.ui.index.ranklist;

import helpers.ClassNameHelper;

import keys.ViewModelKeyProvider;

public final class RankTabViewModelKeyProvider implements ViewModelKeyProvider {
  public static String getViewModelKey() {
    // The key is this class name after ClassNameHelper.check.
    return ClassNameHelper.check(RankTabViewModelClassName.getViewModelName());
  }
}
