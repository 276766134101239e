package com.sellavo.play.ui.firm.home;

import zg.a_2;

import fg.b_2;

public final class FirmHomeViewModelKey implements a_2 {
  public static String getKey() {
    // Derived only from the name string, so it changes whenever getName does.
    return b_2.c(FirmHomeViewModelName.getName());
  }
}
