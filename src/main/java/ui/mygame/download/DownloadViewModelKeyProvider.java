/*
 * Dagger factory that supplies the download view model's key, which is the name from
 * DownloadViewModelNameProvider; checkNotNullFromProvides throws if that name is null.
 */
package ui.mygame.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadViewModelKeyProvider implements Factory<String> {

    @Override
    public String get() {
        return getViewModelKey();
    }

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(DownloadViewModelNameProvider.getViewModelName());
    }
}
