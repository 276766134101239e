package com.sellavo.play.ui.user.popcorn.auth;

/**
 * The key of {@link com.sellavo.play.ui.user.popcorn.auth.AuthViewModel}
 */
public final class AuthViewModelKey {
  /**
   * @return The key
   */
  public static String getViewModelName() {
    // The fully qualified AuthViewModel class name, used as the key.
    return "com.sellavo.play.ui.user.popcorn.auth.AuthViewModel";
  }
}
