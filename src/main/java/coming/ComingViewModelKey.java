package coming;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the view model key for com.sellavo.play.ui.index.coming.ComingViewModel,
 * based on its class name.
 */
public final class ComingViewModelKey implements Provider<String> {

    /**
     * The key is the view model's class name string, checked to be non-null.
     */
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(ComingViewModelName.getName());
    }

    @Override
    public String get() {
        return viewModelKey();
    }
}
