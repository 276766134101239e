/*
 * Lets the object returned by generatedComponent() fill a PayResultActivity's injected members.
 */
package com.sellavo.play.ui.pay.result;

public interface PayResultActivityInjector {
    void inject(PayResultActivity thisActivity);
}
