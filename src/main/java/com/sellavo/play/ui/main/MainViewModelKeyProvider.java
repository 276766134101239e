package com.sellavo.play.ui.main;

import fg.b_2;

/**
 * The key is derived from the class-name string in MainViewModelNames, not from the class itself.
 */
public final class MainViewModelKeyProvider implements zg.a_2 {
  public static String getViewModelKey() {
    return b_2.c((MainViewModelNames.viewModelClassName()));
  }
}
