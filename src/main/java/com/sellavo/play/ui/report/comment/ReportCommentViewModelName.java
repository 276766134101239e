/*
 * Returns ReportCommentViewModel's fully qualified class name as a constant string.
 */
package com.sellavo.play.ui.report.comment;

public final class ReportCommentViewModelName {
  public static String getViewModelName() {
    return "com.sellavo.play.ui.report.comment.ReportCommentViewModel";
  }
}
