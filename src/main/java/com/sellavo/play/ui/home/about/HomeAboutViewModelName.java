/*
 * Returns the fully qualified name of HomeAboutViewModel as a string.
 */
package com.sellavo.play.ui.home.about;

public final class HomeAboutViewModelName {
  public static String getViewModelName() {
    return "com.sellavo.play.ui.home.about.HomeAboutViewModel";
  }
}
