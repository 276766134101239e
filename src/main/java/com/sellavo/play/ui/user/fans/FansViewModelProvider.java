package com.sellavo.play.ui.user.fans;

public final class FansViewModelProvider {
  /**
   * @return The key
   */
  public static String getViewModelName() {
    // Returns the key after it has passed through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(FansViewModelKey.getViewModelName());
  }
}
