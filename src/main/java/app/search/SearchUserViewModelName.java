/*
 * Supplies the fully qualified SearchUserViewModel class name as a fixed string.
 */
package app.search;

public final class SearchUserViewModelName {
  public static String getViewModelClassName() {
    return "com.sellavo.play.ui.search.result.user.SearchUserViewModel";
  }
}
