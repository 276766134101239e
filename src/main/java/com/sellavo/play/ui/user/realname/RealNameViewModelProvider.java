package com.sellavo.play.ui.user.realname;

import fg.b_2;

import zg.a_2;

public final class RealNameViewModelProvider implements a_2 {
  public static String viewModelKey() {
    // The key is built from the fully qualified view model name.
    return b_2.c(RealNameViewModelNames.viewModelName());
  }
}
