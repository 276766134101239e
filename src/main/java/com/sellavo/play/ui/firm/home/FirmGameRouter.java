/*
 * Builds the firm game route with the firm id under "firmId". navigate returns the fragment that
 * ARouter navigation yields instead of launching a screen.
 */
package com.sellavo.play.ui.firm.home;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class FirmGameRouter {
  /**
   * Stays 0 unless withFirmId is called before navigate.
   */
  private long firmId;

  public FirmGameFragment navigate() {
    Postcard postcard = ARouter.getInstance().build("/page/firm/home/game");
    postcard.withLong("firmId", this.firmId);
    return (FirmGameFragment) postcard.navigation();
  }

  private FirmGameRouter() {
  }

  public static FirmGameRouter create() {
    return new FirmGameRouter();
  }

  public FirmGameRouter withFirmId(long firmId) {
    this.firmId = firmId;
    return this;
  }
}
