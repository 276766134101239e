/*
 * Supplies DraftsViewModel's key, its class name, and throws if that name is null.
 */
package com.sellavo.play.ui.drafts;

import dagger.internal.Preconditions;

public final class DraftsViewModelKey {
  /**
   * Returns ViewModel's key
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(DraftsViewModelName.className());
  }
}
