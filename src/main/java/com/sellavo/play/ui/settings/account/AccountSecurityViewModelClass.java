/*
 * Returns the view model's qualified class name, used as its key.
 */
package com.sellavo.play.ui.settings.account;

public final class AccountSecurityViewModelClass {
  public static String getViewModelClassName() {
    return "com.sellavo.play.ui.settings.account.AccountSecurityViewModel";
  }
}
