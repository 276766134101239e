/*
 * Component interface that inject() in Hilt_GameWealFragment casts the component to, so it can
 * inject a GameWealFragment.
 */
package com.sellavo.play.ui.game.detail.weal;

public interface GameWealFragmentInjector {
  void inject(GameWealFragment arg0);
}
