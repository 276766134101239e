/*
 * Supplies the fully qualified GameUpgradeViewModel class name used as its key.
 */
package com.sellavo.play;

public final class GameUpgradeViewModelName {
  public static String get() {
    return "com.sellavo.play.GameUpgradeViewModel";
  }
}
