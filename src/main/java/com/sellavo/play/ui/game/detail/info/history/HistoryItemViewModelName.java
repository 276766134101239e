/*
 * Returns the fully qualified HistoryItemViewModel class name as a fixed string, which is used as
 * the view model key.
 */
package com.sellavo.play.ui.game.detail.info.history;

public final class HistoryItemViewModelName {
  public static String viewModelClassName() {
    return "com.sellavo.play.ui.game.detail.info.history.HistoryItemViewModel";
  }
}
