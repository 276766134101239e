package com.sellavo.play.ui.user.fans;

public final class FansViewModelProvider implements zg.a_2 {
  /**
   * @return The key
   */
  public static String getViewModelName() {
    // Returns the key after it has passed through fg.b_2.c.
    return fg.b_2.c(FansViewModelKey.getViewModelName());
  }
}
