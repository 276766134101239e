/*
 * Dagger Factory for the HomeViewModel name string. get and the static getViewModelKey return the
 * same value, and checkNotNullFromProvides rejects a null one.
 */
package com.sellavo.play.ui.home;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class HomeViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(HomeViewModelName.getViewModelName());
  }
}
