package com.sellavo.play.ui.visitor.recommend;

import dagger.internal.Preconditions;

/*
 * Provides the checked view model class name used as key.
 */
public final class VisitorRecommendViewModelKey {
  /**
   * Derived from the name above, so the two change together.
   */
  public static String key() {
    return Preconditions.checkNotNullFromProvides(VisitorRecommendViewModelNames.viewModelClassName());
  }
}
