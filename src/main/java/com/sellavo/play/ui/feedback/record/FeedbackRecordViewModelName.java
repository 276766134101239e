/*
 * Supplies the fully qualified ViewModel class name that serves as its key.
 */
package com.sellavo.play.ui.feedback.record;

public final class FeedbackRecordViewModelName {

  public static String getName() {
    return "com.sellavo.play.ui.feedback.record.FeedbackRecordViewModel";
  }
}
