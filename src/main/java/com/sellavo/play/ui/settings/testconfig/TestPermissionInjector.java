/*
 * Lets the component from generatedComponent() inject a TestPermissionActivity.
 */
package com.sellavo.play.ui.settings.testconfig;

public interface TestPermissionInjector {
  void inject(TestPermissionActivity activity);
}
