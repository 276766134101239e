package com.sellavo.play.ui.user.popcorn.auth;

public final class AuthViewModelProvider {
  /**
   * @return The key
   */
  public static String getViewModelName() {
    // Returns the key after it has passed through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AuthViewModelKey.getViewModelName());
  }
}
