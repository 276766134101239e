/*
 * Returns PopcornViewModelKey's name, passed through Dagger's non-null check for provided values.
 */
package com.sellavo.play.ui.user.popcorn;

public final class PopcornViewModelProvider {
  /**
   * @return The key
   */
  public static String getViewModelName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PopcornViewModelKey.getViewModelName());
  }
}
