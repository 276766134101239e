/*
 * Fluent builder for the "/activity/rank" ARouter route: withPosition and withPrePlace store
 * values, and navigate builds the postcard and starts it.
 */
package com.sellavo.play.ui.index.ranklist;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class RankActivityNavigator {
  private int position;

  private String prePlace;

  public Postcard buildPostcard() {
    Postcard postcard = ARouter.getInstance().build("/activity/rank");
    // Always added; it is 0 when withPosition was never called.
    postcard.withInt("position", this.position);
    // A null prePlace is left out of the extras entirely rather than sent as null.
    if (prePlace != null) {
      postcard.withString("prePlace", prePlace);
    }
    return postcard;
  }

  private RankActivityNavigator() {
  }

  public static RankActivityNavigator create() {
    return new RankActivityNavigator();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  public RankActivityNavigator withPosition(int position) {
    this.position = position;
    return this;
  }

  public RankActivityNavigator withPrePlace(String prePlace) {
    this.prePlace = prePlace;
    return this;
  }
}
