/*
 * Supplies DynamicPageViewModel's class name, throwing if it were null.
 */
package com.sellavo.play.ui.home.dynamic;

public final class DynamicPageViewModelKey {
  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DynamicPageViewModelName.getViewModelName());
  }
}
