/*
 * Supplies the class-name string that SearchViewModelKey returns as the key.
 */
package com.sellavo.play.ui.search;

public final class SearchViewModelName {
  public static String getViewModelName() {
    return "com.sellavo.play.ui.search.SearchViewModel";
  }
}
