/*
 * Returns the firm game ViewModel's name, failing if the name source yields null.
 */
package com.sellavo.play.ui.firm.home;

import dagger.internal.Preconditions;

public final class FirmGameViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(FirmGameViewModelName.getName());
  }
}
