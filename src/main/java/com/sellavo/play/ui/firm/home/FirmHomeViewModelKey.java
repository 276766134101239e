/*
 * Returns the firm home ViewModel's name, failing if the name source yields null.
 */
package com.sellavo.play.ui.firm.home;

import dagger.internal.Preconditions;

public final class FirmHomeViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(FirmHomeViewModelName.getName());
  }
}
