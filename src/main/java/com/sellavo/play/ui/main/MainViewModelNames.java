/*
 * Supplies MainViewModel's fully qualified class name as a string.
 */
package com.sellavo.play.ui.main;

public final class MainViewModelNames {
  public static String viewModelClassName(
      ) {
    return "com.sellavo.play.ui.main.MainViewModel";
  }
}
