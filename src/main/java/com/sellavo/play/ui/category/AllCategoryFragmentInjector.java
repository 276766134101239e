/*
 * Declares the method a component uses to inject dependencies into an AllCategoryFragment.
 */
package com.sellavo.play.ui.category;

public interface AllCategoryFragmentInjector {
  void inject(AllCategoryFragment allCategoryFragment);
}
