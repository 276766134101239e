package com.sellavo.play.ui.guessLike;

import zg.a_2;

public final class GuessLikeViewModelKey implements a_2 {
  public static String getViewModelKey() {
    return fg.b_2.c(GuessLikeViewModelName.getViewModelClassName());
  }
}
