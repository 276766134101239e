package com.sellavo.play.ui.report.user;

import dagger.internal.Preconditions;

public final class ReportUserViewModelKey {
  // Key under which the view model is registered.
  public static String getViewModelKey() {
    // The key depends on ReportUserViewModelName, which supplies its only input.
    return Preconditions.checkNotNullFromProvides(ReportUserViewModelName.getViewModelName());
  }
}
