/*
 * Provides the all-category view model's class name. get() delegates to the static getKey(), which
 * runs Dagger's non-null check on the constant.
 */
package com.sellavo.play.ui.category;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllCategoryViewModelKey implements Provider<String> {
    @Override
    public String get() {
        return getKey();
    }

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(AllCategoryViewModelClassName.getClassName());
    }
}
