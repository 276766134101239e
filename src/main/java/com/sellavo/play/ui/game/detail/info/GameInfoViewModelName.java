/*
 * Returns GameInfoViewModel's fully qualified class name as a fixed string.
 */
package com.sellavo.play.ui.game.detail.info;

public final class GameInfoViewModelName {
  public static String getViewModelClassName() {
    return "com.sellavo.play.ui.game.detail.info.GameInfoViewModel";
  }
}
