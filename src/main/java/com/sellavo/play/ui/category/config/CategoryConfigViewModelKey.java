package com.sellavo.play.ui.category.config;

import checks.ClassNameHelper;

import provider.ViewModelKeyProvider;

public final class CategoryConfigViewModelKey implements ViewModelKeyProvider {
  public static String getViewModelKey() {
    // The key is the class-name string from CategoryConfigViewModelClassName.
    return ClassNameHelper.checkNotNull(CategoryConfigViewModelClassName.getClassName());
  }
}
