/*
 * Returns the view model class name as a key. checkNotNullFromProvides throws if it is null.
 */
package com.sellavo.play.ui.user.realname;

import dagger.internal.Preconditions;

public final class RealNameViewModelProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(RealNameViewModelNames.viewModelName());
  }
}
