/*
 * Component interface that inject() in Hilt_VideoPlayActivity casts the component to, so it can
 * inject a VideoPlayActivity.
 */
package com.sellavo.play.ui.game.play;

public interface VideoPlayActivityInjector {
  void inject(VideoPlayActivity arg0);
}
