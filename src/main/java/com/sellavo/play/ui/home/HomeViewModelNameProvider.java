package com.sellavo.play.ui.home;

import app.inject.ClassNameHelper;

import app.provider.ViewModelKeyProvider;

public final class HomeViewModelNameProvider implements ViewModelKeyProvider {
  /**
   * The key is derived from HomeViewModelName, so both must change together.
   */
  public static String getViewModelKey() {
    return ClassNameHelper.toKey(HomeViewModelName.getViewModelName());
  }
}
