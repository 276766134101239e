/*
 * Returns the view model class name as a key. checkNotNullFromProvides throws if it is null.
 */
package com.sellavo.play.ui.user.signature;

import dagger.internal.Preconditions;

public final class SignatureViewModelProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(SignatureViewModelNames.viewModelName());
  }
}
