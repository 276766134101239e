/*
 * Declares the entry point that fills a GameDetailActivity's dependencies.
 */
package com.sellavo.play.ui.game.detail;

public interface GameDetailInjector {
  void inject(GameDetailActivity activity);
}
