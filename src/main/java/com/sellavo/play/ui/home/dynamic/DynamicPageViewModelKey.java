package com.sellavo.play.ui.home.dynamic;

public final class DynamicPageViewModelKey implements zg.a_2 {
  public static String provide() {
    // The key is derived only from the name literal above.
    return fg.b_2.c(DynamicPageViewModelName.getViewModelName());
  }
}
