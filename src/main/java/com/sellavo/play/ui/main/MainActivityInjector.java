/*
 * Injection entry point that HiltInjectActivity calls with the MainActivity.
 */
package com.sellavo.play.ui.main;

public interface MainActivityInjector {
  void inject(MainActivity onInjected);
}
