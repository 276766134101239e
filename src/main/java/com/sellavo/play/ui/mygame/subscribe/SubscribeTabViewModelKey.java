/*
 * Returns the SubscribeTabViewModel class name as a key, throwing a NullPointerException if it is
 * ever null.
 */
package com.sellavo.play.ui.mygame.subscribe;

import dagger.internal.Preconditions;

public final class SubscribeTabViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(SubscribeTabViewModelName.getClassName());
  }
}
