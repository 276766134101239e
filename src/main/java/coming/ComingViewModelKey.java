package coming;

import helpers.ClassNameHelper;
import providers.ViewModelKeyProvider;

/**
 * Provides the view model key for com.sellavo.play.ui.index.coming.ComingViewModel,
 * based on its class name.
 */
public final class ComingViewModelKey implements ViewModelKeyProvider {

    /**
     * The key is the view model's class name string, checked to be non-null.
     */
    public static String viewModelKey() {
        return ClassNameHelper.checkNotNull(ComingViewModelName.getName());
    }
}
