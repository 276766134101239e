/*
 * Returns the SubscribeViewModel class name as a key, throwing a NullPointerException if it is
 * ever null.
 */
package com.sellavo.play.ui.mygame.subscribe;

import dagger.internal.Preconditions;

public final class SubscribeViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(SubscribeViewModelName.getClassName());
  }
}
