package com.sellavo.play.ui.browser;

import helpers.ClassNameHelper;

import providers.ViewModelKeyProvider;

public final class ActionViewModelKey implements ViewModelKeyProvider {
    /**
     * The key is exactly the ActionViewModel class name string shown above.
     */
    public static String getKey() {
        return ClassNameHelper.checkNotNull(ActionViewModelClassName.getClassName());
    }
}
