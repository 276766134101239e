/*
 * Exposes GameInfoViewModel's fully qualified class name as a javax.inject Provider, for use as
 * the view-model key. Dagger's checkNotNullFromProvides rejects a null name.
 */
package com.sellavo.play.ui.game.detail.info;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameInfoViewModelKey implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(GameInfoViewModelName.getViewModelClassName());
  }
}
