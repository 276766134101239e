package app.category;

import com.sellavo.play.ui.category.config.page.CategoryConfigFragment;

/**
 * HiltFragmentBase.inject() casts its component to this type and calls inject once.
 */
public interface CategoryConfigFragmentInjector {
    /**
     * 注入 Fragment
     * @param fragment fragment 方法参数
     */
    void inject(CategoryConfigFragment fragment);
}
