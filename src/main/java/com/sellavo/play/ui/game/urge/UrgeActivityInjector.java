/*
 * Contract that UrgeBaseActivity casts its component to in order to inject UrgeActivity.
 */
package com.sellavo.play.ui.game.urge;

public interface UrgeActivityInjector {
  void injectUrgeActivity(UrgeActivity urgeActivity);
}
