/*
 * Supplies the fully qualified RankTabViewModel class name as a fixed string.
 */
package com.sellavo.play.ui.index.ranklist;

public final class RankTabViewModelClassName {
  public static String getViewModelName() {
    return "com.sellavo.play.ui.index.ranklist.RankTabViewModel";
  }
}
