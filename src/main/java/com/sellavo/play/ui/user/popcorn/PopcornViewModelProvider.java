package com.sellavo.play.ui.user.popcorn;

public final class PopcornViewModelProvider implements zg.a_2 {
  /**
   * @return The key
   */
  public static String getViewModelName() {
    return fg.b_2.c(PopcornViewModelKey.getViewModelName());
  }
}
