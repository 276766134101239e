/*
 * Supplies HomeAboutViewModel's class name, throwing if it were null.
 */
package com.sellavo.play.ui.home.about;

public final class HomeAboutViewModelKey {
  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeAboutViewModelName.getViewModelName());
  }
}
