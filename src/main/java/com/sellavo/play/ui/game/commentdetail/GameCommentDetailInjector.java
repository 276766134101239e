/*
 * Declares the entry point that fills a GameCommentDetailActivity's dependencies.
 */
package com.sellavo.play.ui.game.commentdetail;

public interface GameCommentDetailInjector {
  void inject(GameCommentDetailActivity activity);
}
