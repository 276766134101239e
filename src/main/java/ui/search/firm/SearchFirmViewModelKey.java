/*
 * Supplies the view model class name as a key, and the provides check throws if that name is null.
 */
package ui.search.firm;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchFirmViewModelKey implements Provider<String> {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(SearchFirmViewModelName.getClassName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
