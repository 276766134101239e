/*
 * Returns the view model's class name as its key, passed through Dagger's not-null check for
 * provided values.
 */
package com.sellavo.play.ui.game.detail.info.history;

public final class HistoryItemViewModelKey {
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(HistoryItemViewModelName.viewModelClassName());
  }
}
