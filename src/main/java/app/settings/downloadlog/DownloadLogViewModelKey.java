package app.settings.downloadlog;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadLogViewModelKey implements Provider<String> {
    // Key of the download log ViewModel, taken from its class name.
    public static String viewModelKey() {
        // Any change to the class name string changes this key too.
        return Preconditions.checkNotNullFromProvides(DownloadLogViewModelNames.viewModelClassName());
    }

    @Override
    public String get() {
        return viewModelKey();
    }
}
