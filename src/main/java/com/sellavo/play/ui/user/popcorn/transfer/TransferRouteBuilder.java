/*
 * Builds and launches an ARouter postcard for the transfer screen, with an optional "type" extra
 * set through a fluent builder.
 */
package com.sellavo.play.ui.user.popcorn.transfer;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransferRouteBuilder {
  private String type;

  public Postcard buildPostcard() {
    Postcard postcard = ARouter.getInstance().build("/app/popcorn/transfer");
    // A null type leaves the extra off, so TransferActivity keeps its "out" default.
    if (type != null) {
      postcard.withString("type", type);
    }
    return postcard;
  }

  private TransferRouteBuilder() {
  }

  public static TransferRouteBuilder builder() {
    return new TransferRouteBuilder();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  /**
   * 类型:out:国内转国外,into:国外转国内
   */
  public TransferRouteBuilder withType(String type) {
    this.type = type;
    return this;
  }
}
