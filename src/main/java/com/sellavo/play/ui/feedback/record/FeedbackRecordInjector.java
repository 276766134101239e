/*
 * Injection entry point that the activity's Hilt component is cast to in inject.
 */
package com.sellavo.play.ui.feedback.record;

public interface FeedbackRecordInjector {
  void inject(FeedbackRecordActivity activity);
}
