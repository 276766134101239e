/*
 * Returns the GameWealViewModel class name as its key, checked as not null by Dagger.
 */
package com.sellavo.play.ui.game.detail.weal;

public final class GameWealViewModelKey {
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(GameWealViewModelName.viewModelClassName());
  }
}
