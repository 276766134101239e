/*
 * Holds the view model's fully qualified class name as a fixed string.
 */
package ui.search.firm;

public final class SearchFirmViewModelName {
    public static String getClassName() {
        return "com.sellavo.play.ui.search.result.firm.SearchFirmViewModel";
    }
}
