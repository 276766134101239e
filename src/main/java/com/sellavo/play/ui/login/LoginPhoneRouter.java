/*
 * Resolves the "/page/login/phone" route with ARouter and casts the result to PhoneLoginFragment,
 * so that route must yield one.
 */
package com.sellavo.play.ui.login;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginPhoneRouter {
  public PhoneLoginFragment navigate() {
    return (PhoneLoginFragment) ARouter.getInstance().build("/page/login/phone").navigation();
  }

  private LoginPhoneRouter() {
  }

  public static LoginPhoneRouter create() {
    return new LoginPhoneRouter();
  }
}
