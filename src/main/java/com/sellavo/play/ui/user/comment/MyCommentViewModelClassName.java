/*
 * Returns the fully qualified class name of the comment view model as a fixed string.
 */
package com.sellavo.play.ui.user.comment;

public final class MyCommentViewModelClassName {
  public static String getViewModelClassName() {
    return "com.sellavo.play.ui.user.comment.MyCommentViewModel";
  }
}
