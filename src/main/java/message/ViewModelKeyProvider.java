package message;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ViewModelKeyProvider implements Provider<String> {
    public ViewModelKeyProvider() {
    }

    /**
     * The key is the fully qualified class name, as Hilt's view model map keys are.
     */
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(ViewModelNames.getAttentionViewModelName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
