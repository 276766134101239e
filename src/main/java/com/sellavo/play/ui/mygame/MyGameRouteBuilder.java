/*
 * Builds an ARouter postcard for the My Game route with tab position, source place and locate
 * flag. Position and locate flag are always sent, defaulting to 0 and false. prePlace is sent only
 * when non-null, so otherwise the activity keeps its own default. Instances come only from
 * newBuilder.
 */
package com.sellavo.play.ui.mygame;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class MyGameRouteBuilder {
  private int position;

  private String prePlace;

  private boolean isLocation;

  public Postcard buildPostcard() {
    Postcard postcard = ARouter.getInstance().build("/app/mygame");
    postcard.withInt("position", position);
    if (this.prePlace != null) {
      postcard.withString("prePlace", prePlace);
    }
    postcard.withBoolean("isLocation", isLocation);
    return postcard;
  }

  private MyGameRouteBuilder() {
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  public static MyGameRouteBuilder newBuilder() {
    return new MyGameRouteBuilder();
  }

  public MyGameRouteBuilder setLocation(boolean isLocation) {
    this.isLocation = isLocation;
    return this;
  }

  public MyGameRouteBuilder setPosition(int position) {
    this.position = position;
    return this;
  }

  public MyGameRouteBuilder setPrePlace(String prePlace) {
    this.prePlace = prePlace;
    return this;
  }
}
