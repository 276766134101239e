package com.sellavo.play.ui.mygame.subscribe;

import fg.b_2;

import zg.a_2;

public final class SubscribeTabViewModelKey implements a_2 {
  /**
   * Built from SubscribeTabViewModelName, so changing that string changes this key.
   */
  public static String getKey() {
    return b_2.c(SubscribeTabViewModelName.getClassName());
  }
}
