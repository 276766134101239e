/*
 * Declares one callback method that is passed an ActionActivity instance.
 */
package com.sellavo.play.ui.browser;

public interface ActionCallback {
    void onActionReady(ActionActivity action);
}
