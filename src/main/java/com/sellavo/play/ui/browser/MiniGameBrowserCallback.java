/*
 * Declares one callback method that is passed a MiniGameBrowserActivity instance.
 */
package com.sellavo.play.ui.browser;

public interface MiniGameBrowserCallback {
    void onBrowserReady(MiniGameBrowserActivity browser);
}
