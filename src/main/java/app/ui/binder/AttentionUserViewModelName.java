package app.ui.binder;

/**
 * Holds the class name of com.sellavo.play.ui.user.attention.user.AttentionUserViewModel.
 */
public final class AttentionUserViewModelName {

    /**
     * Kept as a literal, so renaming the view model class does not update it.
     */
    public static String getName() {
        return "com.sellavo.play.ui.user.attention.user.AttentionUserViewModel";
    }
}
