/*
 * Provider that returns the config view model's class name as a key. It goes through Dagger's
 * non-null check.
 */
package com.sellavo.play.ui.category.config;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryConfigViewModelKey implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    // The check throws NullPointerException on null; the constant name here is never null.
    return Preconditions.checkNotNullFromProvides(CategoryConfigViewModelClassName.getClassName());
  }
}
