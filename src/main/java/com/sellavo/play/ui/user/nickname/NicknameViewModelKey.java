package com.sellavo.play.ui.user.nickname;

/**
 * The key of {@link com.sellavo.play.ui.user.nickname.NicknameViewModel}
 */
public final class NicknameViewModelKey {
  /**
   * @return The key
   */
  public static String getViewModelName() {
    // The fully qualified NicknameViewModel class name, used as the key.
    return "com.sellavo.play.ui.user.nickname.NicknameViewModel";
  }
}
