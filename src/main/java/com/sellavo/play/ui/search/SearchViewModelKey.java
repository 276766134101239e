package com.sellavo.play.ui.search;

import fg.b_2;

public final class SearchViewModelKey implements zg.a_2 {
  // Key under which the view model is registered.
  public static String getViewModelKey() {
    // The key depends on SearchViewModelName, which supplies its only input.
    return b_2.c(SearchViewModelName.getViewModelName());
  }
}
