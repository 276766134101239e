/*
 * Provider that hands out the SearchUserViewModel class name as a string key, failing if the name
 * source returns null.
 */
package app.search;

import dagger.internal.Preconditions;

public final class SearchUserViewModelKey implements javax.inject.Provider<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(SearchUserViewModelName.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
