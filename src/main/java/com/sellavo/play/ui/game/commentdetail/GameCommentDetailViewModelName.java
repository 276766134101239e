/*
 * Supplies the fully qualified class name of the comment detail ViewModel.
 */
package com.sellavo.play.ui.game.commentdetail;

public final class GameCommentDetailViewModelName {
  public static String name() {
return "com.sellavo.play.ui.game.commentdetail.GameCommentDetailViewModel";
  }
}
