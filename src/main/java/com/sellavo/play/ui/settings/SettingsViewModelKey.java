package com.sellavo.play.ui.settings;

import dagger.internal.Preconditions;

public final class SettingsViewModelKey {
  // Key under which the view model is registered.
  public static String getViewModelKey() {
    // The key depends on SettingsViewModelName, which supplies its only input.
    return Preconditions.checkNotNullFromProvides(SettingsViewModelName.getViewModelName());
  }
}
