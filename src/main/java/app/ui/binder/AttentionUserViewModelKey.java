package app.ui.binder;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the view model key for com.sellavo.play.ui.user.attention.user.AttentionUserViewModel,
 * based on its class name.
 */
public final class AttentionUserViewModelKey implements Provider<String> {

    /**
     * The key is this view model's fully qualified class name, checked to be non-null.
     */
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(AttentionUserViewModelName.getName());
    }

    @Override
    public String get() {
        return viewModelKey();
    }
}
