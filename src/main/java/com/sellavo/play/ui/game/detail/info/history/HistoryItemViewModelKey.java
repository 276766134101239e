package com.sellavo.play.ui.game.detail.info.history;

public final class HistoryItemViewModelKey implements zg.a_2 {
  public static String viewModelKey() {
    return fg.b_2.c(HistoryItemViewModelName.viewModelClassName());
  }
}
