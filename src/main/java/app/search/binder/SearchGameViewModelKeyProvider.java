package app.search.binder;

public final class SearchGameViewModelKeyProvider implements zg.a_2 {
    /**
     * The key comes from the fully qualified class name, so renaming that class changes the key.
     */
    public static String keyName() {
        return fg.b_2.c(SearchGameViewModelClass.viewModelClassName());
    }
}
