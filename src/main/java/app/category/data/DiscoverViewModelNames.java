/*
 * Holds the fully qualified class name of the Discover view model as a fixed string.
 */
package app.category.data;

public final class DiscoverViewModelNames {

    public static String getViewModelClassName() {
        return "com.sellavo.play.ui.discover.DiscoverViewModel";
    }
}
