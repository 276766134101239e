/*
 * Supplies the fully qualified HomeViewModel class name as a plain string.
 */
package com.sellavo.play.ui.home;

public final class HomeViewModelName {
  public static String getViewModelName() {
    return "com.sellavo.play.ui.home.HomeViewModel";
  }
}
