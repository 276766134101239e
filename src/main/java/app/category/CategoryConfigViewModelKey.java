/*
 * Provides a fixed ViewModel class name as a string key, both statically and through
 * Provider.get().
 */
package app.category;

public final class CategoryConfigViewModelKey implements javax.inject.Provider<String> {
    /**
     * 获取 ViewModel 的 key
     * @return String
     */
    public static String getViewModelKey() {
        // Throws NullPointerException if the class name were ever null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(CategoryConfigViewModelClass.getClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
