package com.sellavo.play.ui.home.about;

public final class HomeAboutViewModelKey implements zg.a_2 {
  public static String provide() {
    // The key is derived only from the name literal above.
    return fg.b_2.c(HomeAboutViewModelName.getViewModelName());
  }
}
