/*
 * Supplies the fully qualified SubscribeViewModel class name as a constant string.
 */
package com.sellavo.play.ui.mygame.subscribe;

public final class SubscribeViewModelName {
  public static String getClassName() {
    return "com.sellavo.play.ui.mygame.subscribe.SubscribeViewModel";
  }
}
