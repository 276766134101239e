/*
 * Returns the detail view model's fully qualified class name as a constant.
 */
package com.sellavo.play.ui.category.detail;

public final class CategoryDetailViewModelClassName {
  public static String getClassName() {
    return "com.sellavo.play.ui.category.detail.CategoryDetailViewModel";
  }
}
