package com.sellavo.play.ui.settings.testconfig;

import checks.ClassNameHelper;

import provider.ViewModelKeyProvider;

public final class TestViewModelKeyProvider implements ViewModelKeyProvider {

  public static String getKey() {
    // The key is the view model's class name, so each class gets one key.
    return ClassNameHelper.checkNotNull(TestViewModelName.getClassName());
  }
}
