/*
 * Single-method callback that hands a SubscribeTabFragment to whoever implements it.
 */
package com.sellavo.play.ui.mygame.subscribe;

public interface SubscribeTabCallback {

    void onSubscribeTabReady(SubscribeTabFragment subscribeTabFragment);
}
