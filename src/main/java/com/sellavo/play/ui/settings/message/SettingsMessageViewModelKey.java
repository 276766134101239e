/*
 * Returns the view model name as its key; Dagger's checkNotNullFromProvides throws
 * NullPointerException if that name is null.
 */
package com.sellavo.play.ui.settings.message;

import dagger.internal.Preconditions;

public final class SettingsMessageViewModelKey {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(SettingsMessageViewModelName.getViewModelName());
  }
}
