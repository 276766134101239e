/*
 * Injection entry point that FirmFansBaseActivity casts the component to.
 */
package com.sellavo.play.ui.firm.fans;

public interface FirmFansInjector {
  void inject(FirmFansActivity activity);
}
