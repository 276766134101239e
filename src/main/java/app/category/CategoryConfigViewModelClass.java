package app.category;

public final class CategoryConfigViewModelClass {
    /**
     * 获取 ViewModel 的类名
     * @return String
     */
    public static String getClassName() {
        // Must stay the fully qualified name of the view model; the key derives from it.
        return "com.sellavo.play.ui.category.config.page.CategoryConfigFragmentViewModel";
    }
}
