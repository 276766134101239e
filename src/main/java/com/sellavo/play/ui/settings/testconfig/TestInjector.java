/*
 * Lets the component from generatedComponent() inject fields into a TestActivity.
 */
package com.sellavo.play.ui.settings.testconfig;

public interface TestInjector {
  void inject(TestActivity activity);
}
