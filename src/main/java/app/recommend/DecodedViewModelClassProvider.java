package app.recommend;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DecodedViewModelClassProvider implements Provider<String> {
    /**
     * Passes the constant class name through the non-null check before returning it.
     */
    public static String getDecodedViewModelClassName() {
        return Preconditions.checkNotNullFromProvides(ViewModelClassNames.getViewModelClassName());
    }

    @Override
    public String get() {
        return getDecodedViewModelClassName();
    }
}
