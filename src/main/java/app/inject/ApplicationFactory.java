package app.inject;

import android.app.Application;

import preconditions.ClassNameHelper;

import provider.ViewModelKeyProvider;

public final class ApplicationFactory implements ViewModelKeyProvider {
    /**
     * provider must not be null, because getApplication is called on it directly.
     */
    public static Application provideApplication(ApplicationProvider provider) {
        return ClassNameHelper.checkNotNull(provider.getApplication());
    }
}
