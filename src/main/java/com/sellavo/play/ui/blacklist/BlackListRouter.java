package com.sellavo.play.ui.blacklist;

import a2.a_2;

import com.alibaba.android.arouter.facade.Postcard;

/** Router for {@link BlackListActivity}. */
public class BlackListRouter {

    public static BlackListRouter create() {
        return new BlackListRouter();
    }

    private BlackListRouter() {}

    public void navigate() {
        getPostcard().navigation();
    }

    public Postcard getPostcard() {
        return a_2.d().b("/app/blacklist");
    }
}
