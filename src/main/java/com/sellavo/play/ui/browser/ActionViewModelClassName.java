/*
 * Returns the fully qualified name of the action view model as a constant string.
 */
package com.sellavo.play.ui.browser;

public final class ActionViewModelClassName {
  public static String getClassName() {
    return "com.sellavo.play.ui.browser.ActionViewModel";
  }
}
