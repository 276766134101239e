/*
 * Fluent builder for the order drawback route: newBuilder, an optional setOrderId, then
 * buildPostcard for an ARouter postcard on that path, or navigate to build and open it at once.
 */
package com.sellavo.play.ui.order.drawback;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Builds and opens the route to the order drawback page.
 */
public class DrawbackRouter {
    private String orderId;

    private DrawbackRouter() {}

    public static DrawbackRouter newBuilder() {
        return new DrawbackRouter();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public Postcard buildPostcard() {
        Postcard postcard = ARouter.getInstance().build("/app/order/drawback");
        // The orderid extra is only added when an id was set, so a builder without one yields a
        // bare postcard.
        if (orderId != null) {
            postcard.withString("orderid", orderId);
        }
        return postcard;
    }

    public DrawbackRouter setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }
}
