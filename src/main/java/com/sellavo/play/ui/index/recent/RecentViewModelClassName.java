/*
 * Supplies the fully qualified RecentViewModel class name as a fixed string.
 */
package com.sellavo.play.ui.index.recent;

public final class RecentViewModelClassName {
  public static String getViewModelName() {
    return "com.sellavo.play.ui.index.recent.RecentViewModel";
  }
}
