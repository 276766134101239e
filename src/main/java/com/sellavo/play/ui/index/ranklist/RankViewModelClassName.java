/*
 * Supplies the fully qualified RankViewModel class name as a fixed string.
 */
package com.sellavo.play.ui.index.ranklist;

public final class RankViewModelClassName {
  public static String getViewModelName() {
    return "com.sellavo.play.ui.index.ranklist.RankViewModel";
  }
}
