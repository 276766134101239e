/*
 * Returns UrgeViewModel's class name as its key, failing if that name is null.
 */
package com.sellavo.play.ui.game.urge;

import dagger.internal.Preconditions;

public final class UrgeViewModelKey {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(UrgeViewModelName.getViewModelClassName());
  }
}
