/*
 * Supplies the RecentViewModel class name as a javax.inject Provider; get and the static
 * getViewModelKey return the same non-null-checked value.
 */
package com.sellavo.play.ui.index.recent;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(RecentViewModelClassName.getViewModelName());
  }
}
