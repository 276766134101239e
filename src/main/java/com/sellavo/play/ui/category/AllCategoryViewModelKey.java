package com.sellavo.play.ui.category;

import helpers.ClassNameHelper;

import providers.ViewModelKeyProvider;

public final class AllCategoryViewModelKey implements ViewModelKeyProvider {
    /**
     * The key is exactly the AllCategoryViewModel class name string shown above.
     */
    public static String getKey() {
        return ClassNameHelper.checkNotNull(AllCategoryViewModelClassName.getClassName());
    }
}
