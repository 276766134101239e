package com.sellavo.play.ui.game.commentdetail;

import fg.b_2;

import zg.a_2;

public final class GameCommentDetailViewModelKey implements a_2 {
  /**
   * The key comes from the name above, so it changes whenever that string changes.
   */
  public static String get() {
return b_2.c(GameCommentDetailViewModelName.name());
  }
}
