package com.sellavo.play.ui.settings.account.close;

import fg.b_2;

import zg.a_2;

/**
 * ViewModel 标识 Provider
 *
 */
public final class CloseAccountViewModelKeyProvider implements a_2 {

    /**
     * 获取 ViewModel 标识
     *
     * @return ViewModel 标识
     */
    public static String getViewModelKey() {
        // The key is derived from the class name string, so it changes when that name does.
        return b_2.c(CloseAccountViewModelClass.getViewModelClassName());
    }
}
