/*
 * Supplies the fully qualified firm game ViewModel class name used as its key.
 */
package com.sellavo.play.ui.firm.home;

public final class FirmGameViewModelName {

  public static String getName() {
    return "com.sellavo.play.ui.firm.home.FirmGameViewModel";
  }
}
