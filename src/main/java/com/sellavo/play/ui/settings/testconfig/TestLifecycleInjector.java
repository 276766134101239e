/*
 * Lets the component from generatedComponent() inject a TestLifecycleActivity.
 */
package com.sellavo.play.ui.settings.testconfig;

public interface TestLifecycleInjector {
  void inject(TestLifecycleActivity activity);
}
