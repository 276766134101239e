/*
 * Declares the hook that BaseFeedbackActivity.injectOnce calls on its component to fill
 * FeedbackActivity.
 */
package com.sellavo.play.ui.feedback;

public interface FeedbackActivityInjector {
  void injectActivity(FeedbackActivity activity);
}
