package com.sellavo.play.ui.settings.device;

/**
 * 遊戲時長設備管理頁
 */
public final class DeviceViewModelName {
  /**
   * Returns the view model class name as a fixed string.
   */
  public static String getViewModelClassName() {
    return "com.sellavo.play.ui.settings.device.DeviceViewModel";
  }
}
