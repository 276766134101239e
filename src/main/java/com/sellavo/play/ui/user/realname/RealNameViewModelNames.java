package com.sellavo.play.ui.user.realname;

/**
 * Returned name must match the view model's fully qualified class name.
 */
public final class RealNameViewModelNames {
  /** Returns the fully qualified name of the view model class. */
  public static String viewModelName() {
    return "com.sellavo.play.ui.user.realname.RealNameViewModel";
  }
}
