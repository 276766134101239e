/*
 * Declares the method a component uses to inject dependencies into an AllCategoryActivity.
 */
package com.sellavo.play.ui.category;

public interface AllCategoryActivityInjector {
  void inject(AllCategoryActivity allCategoryActivity);
}
