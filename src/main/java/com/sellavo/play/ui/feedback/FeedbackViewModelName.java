package com.sellavo.play.ui.feedback;

/**
 * Holds the fully qualified name of {@link FeedbackViewModel}.
 */
public final class FeedbackViewModelName {
  public static String className() {
    // Kept as a string literal, so update it if FeedbackViewModel moves package.
    return "com.sellavo.play.ui.feedback.FeedbackViewModel";
  }
}
