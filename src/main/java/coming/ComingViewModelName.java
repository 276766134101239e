package coming;

/**
 * Holds the class name of com.sellavo.play.ui.index.coming.ComingViewModel.
 */
public final class ComingViewModelName {

    /**
     * Kept as a literal, so renaming the view model class does not update it.
     */
    public static String getName() {
        return "com.sellavo.play.ui.index.coming.ComingViewModel";
    }
}
