/*
 * Returns the fully qualified GameWealViewModel class name as a fixed key string.
 */
package com.sellavo.play.ui.game.detail.weal;

public final class GameWealViewModelName {
  public static String viewModelClassName() {
    return "com.sellavo.play.ui.game.detail.weal.GameWealViewModel";
  }
}
