/*
 * Supplies the action view model's class name as a string, through the Provider interface and
 * through a static getKey() that get() delegates to.
 */
package com.sellavo.play.ui.browser;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActionViewModelKey implements Provider<String> {
    @Override
    public String get() {
        return getKey();
    }

    public static String getKey() {
        // Dagger's non-null check hands back the same constant.
        return Preconditions.checkNotNullFromProvides(ActionViewModelClassName.getClassName());
    }
}
