package com.sellavo.play.ui.user.nickname;

public final class NicknameViewModelProvider {
  /**
   * @return The key
   */
  public static String getViewModelName() {
    // Returns the key after it has passed through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NicknameViewModelKey.getViewModelName());
  }
}
