/*
 * Builds an ARouter postcard for the order list path with no extras; navigate builds and opens it
 * in one call.
 */
package com.sellavo.play.ui.order.list;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Builds and opens the route to the order list page.
 */
public class OrderListRouter {
    private OrderListRouter() {}

    public static OrderListRouter newBuilder() {
        return new OrderListRouter();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public Postcard buildPostcard() {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/order/list");

        return postcard;
    }
}
