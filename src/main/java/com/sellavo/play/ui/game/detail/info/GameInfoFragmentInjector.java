/*
 * Entry point for member injection, which Hilt_GameInfoFragment casts its generated component to.
 */
package com.sellavo.play.ui.game.detail.info;

public interface GameInfoFragmentInjector {
  void inject(GameInfoFragment fragment);
}
