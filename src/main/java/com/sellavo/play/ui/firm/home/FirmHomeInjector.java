/*
 * Injection entry point that FirmHomeBaseActivity casts the activity component to.
 */
package com.sellavo.play.ui.firm.home;

public interface FirmHomeInjector {
  void inject(FirmHomeActivity activity);
}
