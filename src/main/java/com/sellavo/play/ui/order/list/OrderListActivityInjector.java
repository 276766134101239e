/*
 * Lets the object returned by generatedComponent() fill an OrderListActivity's injected members.
 */
package com.sellavo.play.ui.order.list;

public interface OrderListActivityInjector {
    void inject(OrderListActivity thisActivity);
}
