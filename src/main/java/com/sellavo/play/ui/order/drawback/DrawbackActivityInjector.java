/*
 * Lets the object returned by generatedComponent() fill a DrawbackActivity's injected members.
 */
package com.sellavo.play.ui.order.drawback;

public interface DrawbackActivityInjector {
    void inject(DrawbackActivity thisActivity);
}
