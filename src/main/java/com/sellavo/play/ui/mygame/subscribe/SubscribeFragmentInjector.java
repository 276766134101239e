/*
 * Injection entry point the fragment base calls on its component.
 */
package com.sellavo.play.ui.mygame.subscribe;

public interface SubscribeFragmentInjector {
    void injectFragment(SubscribeFragment fragment);
}
