/*
 * Supplies the Discover view model's class name as an injectable String. It delegates to
 * DiscoverViewModelNames and fails through Dagger's null check if that returns null.
 */
package app.category.data;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscoverViewModelNameProvider implements Provider<String> {

    public static String getViewModelClassName() {
        return Preconditions.checkNotNullFromProvides(DiscoverViewModelNames.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelClassName();
    }
}
