package app.search;

import fg.b_2;

public final class SearchUserViewModelKey implements zg.a_2 {
  public static String getViewModelKey() {
    // Derived from the class-name string, so it changes whenever that name changes.
    return b_2.c(SearchUserViewModelName.getViewModelClassName());
  }
}
