/*
 * Returns the game detail ViewModel's class name as a key and fails on a null name.
 */
package com.sellavo.play.ui.game.detail;

import dagger.internal.Preconditions;

public final class GameDetailViewModelKey {
  public static String get() {
return Preconditions.checkNotNullFromProvides(GameDetailViewModelName.name());
  }
}
