/*
 * Returns the fully qualified LoginViewModel class name as a fixed string.
 */
package com.sellavo.play.ui.login;

public final class LoginViewModelNames {
  public static String getViewModelClassName() {
    return "com.sellavo.play.ui.login.LoginViewModel";
  }
}
