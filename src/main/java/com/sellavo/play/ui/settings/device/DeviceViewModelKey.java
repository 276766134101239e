package com.sellavo.play.ui.settings.device;

import fg.b_2;

import zg.a_2;

/**
 * 遊戲時長設備管理頁
 */
public final class DeviceViewModelKey implements a_2 {
  public static String getViewModelKey() {
    // The key is derived only from the class name given by DeviceViewModelName.
    return b_2.c(com.sellavo.play.ui.settings.device.DeviceViewModelName.getViewModelClassName());
  }
}
