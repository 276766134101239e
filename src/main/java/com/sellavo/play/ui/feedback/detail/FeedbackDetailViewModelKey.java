package com.sellavo.play.ui.feedback.detail;

import fg.b_2;

import zg.a_2;

public final class FeedbackDetailViewModelKey implements a_2 {
  /**
   * Returns ViewModel's key
   */
  public static String viewModelKey() {
    // The key is computed from the name string, not from a class reference.
    return b_2.c(FeedbackDetailViewModelName.className());
  }
}
