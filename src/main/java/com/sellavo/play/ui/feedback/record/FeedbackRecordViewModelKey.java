/*
 * Returns the feedback record ViewModel's name and fails if the name source returns null.
 */
package com.sellavo.play.ui.feedback.record;

import dagger.internal.Preconditions;

public final class FeedbackRecordViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(FeedbackRecordViewModelName.getName());
  }
}
