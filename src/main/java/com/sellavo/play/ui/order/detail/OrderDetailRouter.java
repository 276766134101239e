/*
 * Fluent builder for the order detail route: newBuilder, an optional setOrderId, then
 * buildPostcard to get an ARouter postcard for that path, or navigate to build and open it in one
 * step.
 */
package com.sellavo.play.ui.order.detail;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Builds and opens the route to the order detail page.
 */
public class OrderDetailRouter {
    private String orderId;

    private OrderDetailRouter() {}

    public static OrderDetailRouter newBuilder() {
        return new OrderDetailRouter();
    }

    public void navigate() {
        buildPostcard().navigation();
    }

    public Postcard buildPostcard() {
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/order/detail");
        // With no order id set, the orderid extra is left off the postcard.
        if (orderId != null) {
            postcard.withString("orderid", orderId);
        }
        return postcard;
    }

    public OrderDetailRouter setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }
}
