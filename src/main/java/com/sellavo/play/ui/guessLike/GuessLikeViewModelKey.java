/*
 * Returns GuessLikeViewModel's class name as its key, failing if that name is null.
 */
package com.sellavo.play.ui.guessLike;

public final class GuessLikeViewModelKey {
  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(GuessLikeViewModelName.getViewModelClassName());
  }
}
