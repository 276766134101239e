package com.sellavo.play.ui.user.popcorn.transfer;

import fg.b_2;

import zg.a_2;

public final class TransferViewModelProvider implements a_2 {
  public static String viewModelKey() {
    // The key is built from the fully qualified view model name.
    return b_2.c(TransferViewModelNames.viewModelName());
  }
}
