/*
 * Returns FeedbackDetailViewModel's fully qualified class name, which serves as its key.
 */
package com.sellavo.play.ui.feedback.detail;

public final class FeedbackDetailViewModelName {
  public static String className() {
    return "com.sellavo.play.ui.feedback.detail.FeedbackDetailViewModel";
  }
}
