/*
 * Fluent builder for the firm fans route. withFirmId stores the id, and buildPostcard puts it
 * under the "id" extra that the fans activity reads back. If no id is set, 0 is sent.
 */
package com.sellavo.play.ui.firm.fans;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

public class FirmFansRouter {
  private long firmId;

  public Postcard buildPostcard() {
    Postcard postcard = ARouter.getInstance().build("/app/firmFans");
    postcard.withLong("id", this.firmId);
    return postcard;
  }

  private FirmFansRouter() {
  }

  public static FirmFansRouter create() {
    return new FirmFansRouter();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  public FirmFansRouter withFirmId(long firmId) {
    this.firmId = firmId;
    return this;
  }
}
