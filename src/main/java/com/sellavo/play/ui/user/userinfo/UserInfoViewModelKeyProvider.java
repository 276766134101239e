package com.sellavo.play.ui.user.userinfo;

import fg.b_2;

import zg.a_2;

public final class UserInfoViewModelKeyProvider implements a_2 {

    /**
     * Key derives from the class name string, so both change together.
     */
    public static String getViewModelKey() {
        return b_2.c(UserInfoViewModelName.getViewModelClassName());
    }
}
