package com.sellavo.play.ui.visitor.recommend;

import fg.b_2;

/*
 * Provides the checked view model class name used as key.
 */
public final class VisitorRecommendViewModelKey implements zg.a_2 {
  /**
   * Derived from the name above, so the two change together.
   */
  public static String key() {
    return b_2.c(VisitorRecommendViewModelNames.viewModelClassName());
  }
}
