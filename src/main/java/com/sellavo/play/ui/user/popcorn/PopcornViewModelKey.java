package com.sellavo.play.ui.user.popcorn;

/**
 * The key of {@link com.sellavo.play.ui.user.popcorn.PopcornViewModel}
 */
public final class PopcornViewModelKey {
  /**
   * @return The key
   */
  public static String getViewModelName() {
    return "com.sellavo.play.ui.user.popcorn.PopcornViewModel";
  }
}
