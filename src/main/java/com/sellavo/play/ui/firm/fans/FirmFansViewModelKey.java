/*
 * Returns the firm fans ViewModel's name, failing if the name source yields null.
 */
package com.sellavo.play.ui.firm.fans;

import dagger.internal.Preconditions;

public final class FirmFansViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(FirmFansViewModelName.getName());
  }
}
