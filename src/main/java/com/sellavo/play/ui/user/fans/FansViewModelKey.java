package com.sellavo.play.ui.user.fans;

/**
 * The key of {@link com.sellavo.play.ui.user.fans.FansViewModel}
 */
public final class FansViewModelKey {
  /**
   * @return The key
   */
  public static String getViewModelName() {
    // The fully qualified FansViewModel class name, used as the key.
    return "com.sellavo.play.ui.user.fans.FansViewModel";
  }
}
