/*
 * Opens the share screen through ARouter by its route path; navigate() builds the postcard and
 * goes there at once.
 */
package com.sellavo.play.ui.share;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class AppShareNavigator {
  private AppShareNavigator() {
  }

  public static AppShareNavigator create() {
    return new AppShareNavigator();
  }

  public void navigate() {
    getPostcard().navigation();
  }

  /**
   * Exposed so a caller can attach arguments to the postcard before navigating.
   */
  public Postcard getPostcard() {
    return ARouter.getInstance().build("/app/share");
  }
}
