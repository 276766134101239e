/*
 * Declares the single method through which a component injects dependencies into a
 * BrowserActivity.
 */
package com.sellavo.play.ui.browser;

public interface BrowserActivityInjector {
  void inject(BrowserActivity browserActivity);
}
