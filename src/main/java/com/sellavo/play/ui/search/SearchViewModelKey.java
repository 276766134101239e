package com.sellavo.play.ui.search;

import dagger.internal.Preconditions;

public final class SearchViewModelKey {
  // Key under which the view model is registered.
  public static String getViewModelKey() {
    // The key depends on SearchViewModelName, which supplies its only input.
    return Preconditions.checkNotNullFromProvides(SearchViewModelName.getViewModelName());
  }
}
