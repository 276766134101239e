package com.sellavo.play.ui.report.user;

import fg.b_2;

public final class ReportUserViewModelKey implements zg.a_2 {
  // Key under which the view model is registered.
  public static String getViewModelKey() {
    // The key depends on ReportUserViewModelName, which supplies its only input.
    return b_2.c(ReportUserViewModelName.getViewModelName());
  }
}
