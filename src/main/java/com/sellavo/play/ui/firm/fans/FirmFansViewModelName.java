/*
 * Supplies the fully qualified firm fans ViewModel class name used as its key.
 */
package com.sellavo.play.ui.firm.fans;

public final class FirmFansViewModelName {

  public static String getName() {
    return "com.sellavo.play.ui.firm.fans.FirmFansViewModel";
  }
}
