/*
 * Supplies UrgeViewModel's fully qualified class name as a fixed string.
 */
package com.sellavo.play.ui.game.urge;

public final class UrgeViewModelName {
  public static String getViewModelClassName() {
    return "com.sellavo.play.ui.game.urge.UrgeViewModel";
  }
}
