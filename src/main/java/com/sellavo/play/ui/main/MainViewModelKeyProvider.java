/*
 * Returns MainViewModel's class-name key, throwing if MainViewModelNames supplies null.
 */
package com.sellavo.play.ui.main;

import dagger.internal.Preconditions;

public final class MainViewModelKeyProvider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides((MainViewModelNames.viewModelClassName()));
  }
}
