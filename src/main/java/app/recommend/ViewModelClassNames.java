/*
 * Supplies one fixed fully qualified view model class name.
 */
package app.recommend;

public final class ViewModelClassNames {

    public static String getViewModelClassName() {
        return "com.sellavo.play.ui.index.recommend.RecommendViewModel";
    }
}
