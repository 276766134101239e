package com.sellavo.play.ui.feedback;

import zg.a_2;

public final class FeedbackViewModelKey implements a_2 {
  /**
   * Returns ViewModel's key
   */
  public static String viewModelKey() {
    // The key is computed from the name string, not from a class reference.
    return fg.b_2.c(FeedbackViewModelName.className());
  }
}
