/*
 * Builds and launches an ARouter navigation to "/app/user/info" with no extras; create() is the
 * only way to get an instance.
 */
package com.sellavo.play.ui.user.userinfo;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

public class UserInfoRouter {

  private UserInfoRouter() {
  }

  public static UserInfoRouter create() {
    return new UserInfoRouter();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  public Postcard buildPostcard() {
    return ARouter.getInstance().build("/app/user/info");
  }

}
