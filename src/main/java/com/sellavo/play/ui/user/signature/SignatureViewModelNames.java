package com.sellavo.play.ui.user.signature;

/**
 * Returned name must match the view model's fully qualified class name.
 */
public final class SignatureViewModelNames {
  /** Returns the fully qualified name of the view model class. */
  public static String viewModelName() {
    return "com.sellavo.play.ui.user.signature.SignatureViewModel";
  }
}
