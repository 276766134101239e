package com.sellavo.play.ui.user.bindphone;

import preconditions.ClassNameHelper;

import provider.ViewModelKeyProvider;

public final class BindPhoneViewModelKey implements ViewModelKeyProvider {
  public static String getViewModelKey() {
    // The key is the same fully qualified name that BindPhoneViewModelName returns.
    return ClassNameHelper.checkNotNull(BindPhoneViewModelName.getViewModelName());
  }
}
