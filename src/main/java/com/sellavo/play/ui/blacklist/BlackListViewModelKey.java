package com.sellavo.play.ui.blacklist;

import fg.b_2;

import zg.a_2;

public final class BlackListViewModelKey implements a_2 {

    public static String getViewModelKey() {
        return b_2.c(BlackListViewModelClass.getClassName());
    }
}
