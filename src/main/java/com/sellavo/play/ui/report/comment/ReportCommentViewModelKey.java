package com.sellavo.play.ui.report.comment;

import fg.b_2;

public final class ReportCommentViewModelKey implements zg.a_2 {
  public static String getViewModelKey() {
    // Derived from getViewModelName(), so it follows any change to that string.
    return b_2.c(ReportCommentViewModelName.getViewModelName());
  }
}
