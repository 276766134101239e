package com.sellavo.play.ui.category.detail;

import checks.ClassNameHelper;

import provider.ViewModelKeyProvider;

public final class CategoryDetailViewModelKey implements ViewModelKeyProvider {
  public static String getViewModelKey() {
    // The key is the class-name string from CategoryDetailViewModelClassName.
    return ClassNameHelper.checkNotNull(CategoryDetailViewModelClassName.getClassName());
  }
}
