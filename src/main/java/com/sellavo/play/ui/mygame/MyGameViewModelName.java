package com.sellavo.play.ui.mygame;

/**
 * Holds the class name of {@link MyGameViewModel}.
 */
public final class MyGameViewModelName {
  /**
   * Returns the class name of {@link MyGameViewModel}.
   */
  public static String getViewModelName() {
    // Must equal MyGameViewModel's fully qualified name. Renaming or moving that class requires
    // changing this string.
    return "com.sellavo.play.ui.mygame.MyGameViewModel";
  }
}
