/*
 * Builds the route request for the list screen at the path used in its activity's route
 * annotation. navigate() fires it with no extras, while buildPostcard() lets callers add extras
 * first.
 */
package com.sellavo.play.ui.mygame.ignored;

import com.alibaba.android.arouter.facade.Postcard;

public class IgnoredUpgradeRouter {

  private IgnoredUpgradeRouter() {
  }

  public static IgnoredUpgradeRouter create() {
    return new IgnoredUpgradeRouter();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  public Postcard buildPostcard() {
    return com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/mygame/ignored");
  }
}
