package com.sellavo.play.ui.home.game;

public final class HomeGameViewModelKeyProvider implements zg.a_2 {
  public static String viewModelKey() {
    // The key is derived from the class name string, so it changes whenever that name changes.
    return fg.b_2.c(HomeGameViewModelClassName.viewModelClassName());
  }
}
