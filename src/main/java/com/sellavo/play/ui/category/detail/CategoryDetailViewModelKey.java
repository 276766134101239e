/*
 * Provider that returns the detail view model's class name as a key. It goes through Dagger's
 * non-null check.
 */
package com.sellavo.play.ui.category.detail;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryDetailViewModelKey implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    // The check throws NullPointerException on null; the constant returned here is never null.
    return Preconditions.checkNotNullFromProvides(CategoryDetailViewModelClassName.getClassName());
  }
}
