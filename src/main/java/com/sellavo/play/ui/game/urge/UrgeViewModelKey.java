package com.sellavo.play.ui.game.urge;

import fg.b_2;

public final class UrgeViewModelKey implements zg.a_2 {
  /**
   * Derived from the class name string, so it changes whenever that string changes.
   */
  public static String getViewModelKey() {
    return b_2.c(UrgeViewModelName.getViewModelClassName());
  }
}
