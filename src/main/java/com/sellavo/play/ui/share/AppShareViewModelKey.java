package com.sellavo.play.ui.share;

import keys.ClassNameHelper;

import provider.ViewModelKeyProvider;

public final class AppShareViewModelKey implements ViewModelKeyProvider {
  public static String getViewModelKey() {
    // The key is derived from the class name string, not from the class itself.
    return ClassNameHelper.keyOf(AppShareViewModelName.getClassName());
  }
}
