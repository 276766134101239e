/*
 * Declares the method a component uses to inject dependencies into an AllCategoryDialog.
 */
package com.sellavo.play.ui.category;

public interface AllCategoryDialogInjector {
  void inject(AllCategoryDialog allCategoryDialog);
}
