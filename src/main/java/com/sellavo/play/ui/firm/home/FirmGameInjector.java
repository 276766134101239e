/*
 * Injection entry point that FirmGameBaseFragment casts the fragment component to.
 */
package com.sellavo.play.ui.firm.home;

public interface FirmGameInjector {
  void inject(FirmGameFragment fragment);
}
