/*
 * Declares the hook that DeviceBaseActivity casts its generated component to, so it can inject a
 * DeviceActivity.
 */
package com.sellavo.play.ui.settings.device;

public interface DeviceActivityInjector {
   void inject(DeviceActivity activity);
}
