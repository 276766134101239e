package com.sellavo.play.ui.login;

import router.RouterProvider;

public class LoginPhoneRouter {
  /**
   * The result is cast, so a route resolving to another type throws ClassCastException.
   */
  public PhoneLoginFragment navigate() {
    return (PhoneLoginFragment) RouterProvider.getInstance().build("/page/login/phone").navigation();
  }

  private LoginPhoneRouter() {
  }

  public static LoginPhoneRouter create() {
    return new LoginPhoneRouter();
  }
}
