/*
 * Component entry point that injects dependencies into a HomeGameFragment.
 */
package com.sellavo.play.ui.home.game;

public interface HomeGameInjector {
  void injectFragment(HomeGameFragment fragment);
}
