/*
 * Returns the test view model's fully qualified class name as a plain string.
 */
package com.sellavo.play.ui.settings.testconfig;

public final class TestViewModelName {

  public static String getClassName() {
    return "com.sellavo.play.ui.settings.testconfig.TestViewModel";
  }
}
