/*
 * Supplies the fully qualified HomeGameViewModel class name as a string.
 */
package com.sellavo.play.ui.home.game;

public final class HomeGameViewModelClassName {
  public static String viewModelClassName() {
    return "com.sellavo.play.ui.home.game.HomeGameViewModel";
  }
}
