package app.ui.binder;

import helpers.ClassNameHelper;
import providers.ViewModelKeyProvider;

/**
 * Provides the view model key for com.sellavo.play.ui.user.attention.user.AttentionUserViewModel,
 * based on its class name.
 */
public final class AttentionUserViewModelKey implements ViewModelKeyProvider {

    /**
     * The key is this view model's fully qualified class name, checked to be non-null.
     */
    public static String viewModelKey() {
        return ClassNameHelper.checkNotNull(AttentionUserViewModelName.getName());
    }
}
