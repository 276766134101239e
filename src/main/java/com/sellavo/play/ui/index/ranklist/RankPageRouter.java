/*
 * Resolves the "/page/rank" route with ARouter and casts the result to RankFragment, so that route
 * must yield one.
 */
package com.sellavo.play.ui.index.ranklist;

import com.alibaba.android.arouter.launcher.ARouter;

public class RankPageRouter {
  public RankFragment navigate() {
    return (RankFragment) ARouter.getInstance().build("/page/rank").navigation();
  }

  private RankPageRouter() {
  }

  public static RankPageRouter create() {
    return new RankPageRouter();
  }
}
