package com.sellavo.play.ui.user.nickname;

public final class NicknameViewModelProvider implements zg.a_2 {
  /**
   * @return The key
   */
  public static String getViewModelName() {
    // Returns the key after it has passed through fg.b_2.c.
    return fg.b_2.c(NicknameViewModelKey.getViewModelName());
  }
}
