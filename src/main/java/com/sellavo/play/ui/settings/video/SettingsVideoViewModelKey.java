/*
 * Supplies the video settings view model's class name as a string, both as a Provider and through
 * a static call.
 */
package com.sellavo.play.ui.settings.video;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsVideoViewModelKey implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    // checkNotNullFromProvides would throw if the name were null; getClassName returns a constant,
    // so the check always passes.
    return Preconditions.checkNotNullFromProvides(SettingsVideoViewModelName.getClassName());
  }
}
