/*
 * Returns the view model class name as a key. checkNotNullFromProvides throws if it is null.
 */
package com.sellavo.play.ui.user.popcorn.transfer;

import dagger.internal.Preconditions;

public final class TransferViewModelProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(TransferViewModelNames.viewModelName());
  }
}
