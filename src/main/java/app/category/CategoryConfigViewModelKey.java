package app.category;

public final class CategoryConfigViewModelKey implements zg.a_2 {
    /**
     * 获取 ViewModel 的 key
     * @return String
     */
    public static String getViewModelKey() {
        // Computed from getClassName() on every call, never cached.
        return fg.b_2.c(CategoryConfigViewModelClass.getClassName());
    }
}
