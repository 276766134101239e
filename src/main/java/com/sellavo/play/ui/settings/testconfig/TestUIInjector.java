/*
 * Lets the component from generatedComponent() inject a TestUIActivity.
 */
package com.sellavo.play.ui.settings.testconfig;

public interface TestUIInjector {
  void inject(TestUIActivity activity);
}
