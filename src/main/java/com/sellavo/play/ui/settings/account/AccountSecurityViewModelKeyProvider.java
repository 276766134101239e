package com.sellavo.play.ui.settings.account;

import dagger.internal.Preconditions;

/**
 * ViewModel 标识 Provider
 *
 */
public final class AccountSecurityViewModelKeyProvider {

    /**
     * 获取 ViewModel 标识
     *
     * @return ViewModel 标识
     */
    public static String getViewModelKey() {
        // The key is derived from the class name string, so it changes when that name does.
        return Preconditions.checkNotNullFromProvides(AccountSecurityViewModelClass.getViewModelClassName());
    }
}
