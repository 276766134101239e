/*
 * Declares the entry point that fills a GameCommentFragment's dependencies.
 */
package com.sellavo.play.ui.game.detail.comment;

public interface GameCommentFragmentInjector {
  void inject(GameCommentFragment fragment);
}
