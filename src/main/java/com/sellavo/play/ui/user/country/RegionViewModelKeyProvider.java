package com.sellavo.play.ui.user.country;

import fg.b_2;

public final class RegionViewModelKeyProvider implements zg.a_2 {
  /**
   * The key is computed from the class name string, so renaming the view model changes the key.
   */
  public static String getKey() {
    return b_2.c(RegionViewModelClassName.getViewModelClassName());
  }
}
