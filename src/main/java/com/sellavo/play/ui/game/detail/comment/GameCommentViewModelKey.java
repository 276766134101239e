package com.sellavo.play.ui.game.detail.comment;

import fg.b_2;

import zg.a_2;

public final class GameCommentViewModelKey implements a_2 {
  public static String get() {
return b_2.c(GameCommentViewModelName.name());
  }
}
