/*
 * Supplies the fully qualified class name of the game detail ViewModel.
 */
package com.sellavo.play.ui.game.detail;

public final class GameDetailViewModelName {
  public static String name() {
return "com.sellavo.play.ui.game.detail.GameDetailViewModel";
  }
}
