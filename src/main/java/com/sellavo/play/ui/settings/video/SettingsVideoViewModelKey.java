package com.sellavo.play.ui.settings.video;

import keys.ClassNameHelper;

import provider.ViewModelKeyProvider;

public final class SettingsVideoViewModelKey implements ViewModelKeyProvider {
  public static String getViewModelKey() {
    // The key is derived from the class name string, not from the class itself.
    return ClassNameHelper.keyOf(SettingsVideoViewModelName.getClassName());
  }
}
