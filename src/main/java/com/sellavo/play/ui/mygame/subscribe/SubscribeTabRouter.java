/*
 * Builds and launches the "/page/mygame/subscribe/tab" ARouter route: create() starts a builder,
 * setTabPos records the tab index, and navigate() passes it as the "tabPos" int extra and returns
 * the result cast to SubscribeTabFragment.
 */
package com.sellavo.play.ui.mygame.subscribe;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

public class SubscribeTabRouter {

    private SubscribeTabRouter() {}

    public static SubscribeTabRouter create() {
        return new SubscribeTabRouter();
    }

    /**
     * Stays 0 when setTabPos is never called before navigate().
     */
    private int tabPos;

    public SubscribeTabRouter setTabPos(int tabPos) {
        this.tabPos = tabPos;
        return this;
    }

    public SubscribeTabFragment navigate() {
      final Postcard postcard = ARouter.getInstance().build("/page/mygame/subscribe/tab");
      postcard.withInt("tabPos", tabPos);
      // navigation() returns Object, so a route that resolves to anything other than a
      // SubscribeTabFragment fails here with a ClassCastException.
      return (SubscribeTabFragment) postcard.navigation();
    }
}
