/*
 * Returns the share view model's fully qualified class name as a constant.
 */
package com.sellavo.play.ui.share;

public final class AppShareViewModelName {
  /**
   * Returns {@code com.sellavo.play.ui.share.AppShareViewModel}
   */
  public static String getClassName() {
    return "com.sellavo.play.ui.share.AppShareViewModel";
  }
}
