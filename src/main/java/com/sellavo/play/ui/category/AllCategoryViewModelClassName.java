/*
 * Returns the fully qualified name of the all-category view model as a constant string.
 */
package com.sellavo.play.ui.category;

public final class AllCategoryViewModelClassName {
  public static String getClassName() {
    return "com.sellavo.play.ui.category.AllCategoryViewModel";
  }
}
