/*
 * Returns the config view model's fully qualified class name as a constant string.
 */
package com.sellavo.play.ui.category.config;

public final class CategoryConfigViewModelClassName {
  public static String getClassName() {
    return "com.sellavo.play.ui.category.config.CategoryConfigViewModel";
  }
}
