/*
 * Declares the hook that BaseFeedbackDetailActivity.injectOnce calls on its component to fill
 * FeedbackDetailActivity.
 */
package com.sellavo.play.ui.feedback.detail;

public interface FeedbackDetailActivityInjector {
  void injectActivity(FeedbackDetailActivity activity);
}
