/*
 * Component entry point that injects dependencies into a HomeDynamicFragment.
 */
package com.sellavo.play.ui.home.dynamic;

public interface HomeDynamicInjector {
  void injectFragment(HomeDynamicFragment fragment);
}
