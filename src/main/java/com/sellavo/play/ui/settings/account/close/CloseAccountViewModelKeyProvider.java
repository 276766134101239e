package com.sellavo.play.ui.settings.account.close;

import dagger.internal.Preconditions;

/**
 * ViewModel 标识 Provider
 *
 */
public final class CloseAccountViewModelKeyProvider {

    /**
     * 获取 ViewModel 标识
     *
     * @return ViewModel 标识
     */
    public static String getViewModelKey() {
        // The key is derived from the class name string, so it changes when that name does.
        return Preconditions.checkNotNullFromProvides(CloseAccountViewModelClass.getViewModelClassName());
    }
}
