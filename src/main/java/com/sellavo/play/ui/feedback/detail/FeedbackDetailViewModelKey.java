/*
 * Supplies FeedbackDetailViewModel's key, its fully qualified class name, and throws if that name
 * is null.
 */
package com.sellavo.play.ui.feedback.detail;

import dagger.internal.Preconditions;

public final class FeedbackDetailViewModelKey {
  /**
   * Returns ViewModel's key
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(FeedbackDetailViewModelName.className());
  }
}
