/*
 * Returns the fully qualified class name of the search game view model as a string.
 */
package app.search.binder;

public final class SearchGameViewModelClass {
    public static String viewModelClassName() {
        return "com.sellavo.play.ui.search.result.game.SearchGameViewModel";
    }
}
