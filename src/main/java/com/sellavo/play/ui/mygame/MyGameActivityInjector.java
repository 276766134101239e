/*
 * Contract through which the Hilt component injects a MyGameActivity.
 */
package com.sellavo.play.ui.mygame;

public interface MyGameActivityInjector {
  void injectActivity(MyGameActivity activity);
}
