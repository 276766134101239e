/*
 * Lets the component from generatedComponent() inject a TestPalettaActivity.
 */
package com.sellavo.play.ui.settings.testconfig;

public interface TestPalettaInjector {
  void inject(TestPalettaActivity activity);
}
