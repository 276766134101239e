/*
 * Supplies the view model key from SettingsDarkViewModelName, failing with a null-pointer error if
 * that name is null.
 */
package com.sellavo.play.ui.settings.dark;

import dagger.internal.Preconditions;

/**
 * 深色模式設置
 */
public final class SettingsDarkViewModelKey {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(com.sellavo.play.ui.settings.dark.SettingsDarkViewModelName.getViewModelClassName());
  }
}
