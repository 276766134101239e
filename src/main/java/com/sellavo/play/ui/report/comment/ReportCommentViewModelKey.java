/*
 * Returns the view model name as a key, and Dagger's check throws if that name is null.
 */
package com.sellavo.play.ui.report.comment;

import dagger.internal.Preconditions;

public final class ReportCommentViewModelKey {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ReportCommentViewModelName.getViewModelName());
  }
}
