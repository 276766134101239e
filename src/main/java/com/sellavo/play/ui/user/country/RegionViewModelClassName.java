/*
 * Returns the fully qualified class name of the region view model as a fixed string.
 */
package com.sellavo.play.ui.user.country;

public final class RegionViewModelClassName {
  public static String getViewModelClassName() {
    return "com.sellavo.play.ui.user.country.RegionViewModel";
  }
}
