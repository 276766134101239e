package com.sellavo.play.ui.user.popcorn.auth;

public final class AuthViewModelProvider implements zg.a_2 {
  /**
   * @return The key
   */
  public static String getViewModelName() {
    // Returns the key after it has passed through fg.b_2.c.
    return fg.b_2.c(AuthViewModelKey.getViewModelName());
  }
}
