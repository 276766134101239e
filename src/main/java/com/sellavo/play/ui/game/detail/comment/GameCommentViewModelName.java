/*
 * Supplies the fully qualified class name of the game comments ViewModel.
 */
package com.sellavo.play.ui.game.detail.comment;

public final class GameCommentViewModelName {
  public static String name() {
return "com.sellavo.play.ui.game.detail.comment.GameCommentViewModel";
  }
}
