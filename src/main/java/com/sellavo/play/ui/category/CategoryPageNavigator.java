/*
 * Resolves the "/page/category" route through ARouter and returns the result cast to
 * AllCategoryFragment. Instances are created only through create(), because the constructor is
 * private.
 */
package com.sellavo.play.ui.category;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 通过路由获取分类页面（AllCategoryFragment）。
 */
public class CategoryPageNavigator {

    private CategoryPageNavigator() {
    }

    public static CategoryPageNavigator create() {
        return new CategoryPageNavigator();
    }

    /**
     * 导航到分类页面（AllCategoryFragment）
     *
     * @return 目标 Fragment 实例
     */
    public AllCategoryFragment navigateToCategoryPage() {
        return (AllCategoryFragment) ARouter.getInstance()
            .build("/page/category")
            .navigation();
    }
}
