/*
 * Uses the HomeGameViewModel class name, checked non-null, as its view model key.
 */
package com.sellavo.play.ui.home.game;

public final class HomeGameViewModelKeyProvider {
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeGameViewModelClassName.viewModelClassName());
  }
}
