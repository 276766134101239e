/*
 * Returns DraftsViewModel's fully qualified class name, which serves as its key.
 */
package com.sellavo.play.ui.drafts;

public final class DraftsViewModelName {
  public static String className() {
    return "com.sellavo.play.ui.drafts.DraftsViewModel";
  }
}
