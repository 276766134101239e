package com.sellavo.play.ui.game.detail;

import fg.b_2;

import zg.a_2;

public final class GameDetailViewModelKey implements a_2 {
  public static String get() {
// The key comes from the name above and changes whenever that string changes.
return b_2.c(GameDetailViewModelName.name());
  }
}
