package com.sellavo.play.ui.settings.device;

import dagger.internal.Preconditions;

/**
 * 遊戲時長設備管理頁
 */
public final class DeviceViewModelKey {
  /**
   * Supplies the view model key from DeviceViewModelName, failing with a null-pointer error if
   * that name is null.
   */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(com.sellavo.play.ui.settings.device.DeviceViewModelName.getViewModelClassName());
  }
}
