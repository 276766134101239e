/*
 * Routes to "/app/recent" with ARouter; buildPostcard returns the bare postcard with no extras for
 * callers to extend, and navigate starts it directly.
 */
package com.sellavo.play.ui.index.recent;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class RecentPageNavigator {
  private RecentPageNavigator() {
  }

  public static RecentPageNavigator create() {
    return new RecentPageNavigator();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  public Postcard buildPostcard() {
    return ARouter.getInstance().build("/app/recent");
  }
}
