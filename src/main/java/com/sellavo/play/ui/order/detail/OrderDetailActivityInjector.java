/*
 * Lets the object returned by generatedComponent() fill an OrderDetailActivity's injected members.
 */
package com.sellavo.play.ui.order.detail;

public interface OrderDetailActivityInjector {
    void inject(OrderDetailActivity thisActivity);
}
