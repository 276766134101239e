/*
 * Returns the fully qualified name of DynamicPageViewModel as a string.
 */
package com.sellavo.play.ui.home.dynamic;

public final class DynamicPageViewModelName {
  public static String getViewModelName() {
    return "com.sellavo.play.ui.home.dynamic.DynamicPageViewModel";
  }
}
