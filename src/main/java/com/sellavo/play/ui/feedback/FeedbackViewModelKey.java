/*
 * Supplies FeedbackViewModel's key, its class name, and throws if that name is null.
 */
package com.sellavo.play.ui.feedback;

public final class FeedbackViewModelKey {
  /**
   * Returns ViewModel's key
   */
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeedbackViewModelName.className());
  }
}
