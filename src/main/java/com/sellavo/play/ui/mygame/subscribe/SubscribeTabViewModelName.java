/*
 * Supplies the fully qualified SubscribeTabViewModel class name as a constant string.
 */
package com.sellavo.play.ui.mygame.subscribe;

public final class SubscribeTabViewModelName {
  public static String getClassName() {
    return "com.sellavo.play.ui.mygame.subscribe.SubscribeTabViewModel";
  }
}
