/*
 * Supplies the view model class name as a String, checked for null, both statically and through
 * get().
 */
package app.search.binder;

public final class SearchGameViewModelKeyProvider implements javax.inject.Provider<String> {
    public static String keyName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SearchGameViewModelClass.viewModelClassName());
    }

    @Override
    public String get() {
        return keyName();
    }
}
