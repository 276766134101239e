package com.sellavo.play.ui.firm.fans;

import a2.a_2;

import com.alibaba.android.arouter.facade.Postcard;

public class FirmFansRouter {
  private long firmId;

  public Postcard buildPostcard() {
    Postcard postcard = a_2.d().b("/app/firmFans");
    // Unless withFirmId is called first, the id sent is 0.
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
