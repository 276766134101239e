package com.sellavo.play.ui.game.detail.weal;

public final class GameWealViewModelKey implements zg.a_2 {
  public static String viewModelKey() {
    return fg.b_2.c(GameWealViewModelName.viewModelClassName());
  }
}
