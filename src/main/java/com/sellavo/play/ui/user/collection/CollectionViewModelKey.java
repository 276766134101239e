package com.sellavo.play.ui.user.collection;

import preconditions.ClassNameHelper;

import provider.ViewModelKeyProvider;

public final class CollectionViewModelKey implements ViewModelKeyProvider {
  public static String getViewModelKey() {
    // The key is the same fully qualified name that CollectionViewModelName returns.
    return ClassNameHelper.checkNotNull(CollectionViewModelName.getViewModelName());
  }
}
