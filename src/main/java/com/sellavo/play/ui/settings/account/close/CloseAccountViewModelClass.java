/*
 * Returns the close-account view model's qualified class name, used as its key.
 */
package com.sellavo.play.ui.settings.account.close;

public final class CloseAccountViewModelClass {
  public static String getViewModelClassName() {
    return "com.sellavo.play.ui.settings.account.close.CloseAccountViewModel";
  }
}
