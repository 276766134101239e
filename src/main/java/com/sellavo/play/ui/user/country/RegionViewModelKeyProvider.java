package com.sellavo.play.ui.user.country;

import dagger.internal.Preconditions;

/**
 * Exposes that class name as a key, passed through Dagger's non-null check for provided values.
 */
public final class RegionViewModelKeyProvider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(RegionViewModelClassName.getViewModelClassName());
  }
}
