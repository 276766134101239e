package com.sellavo.play.ui.splash;

import preconditions.ClassNameHelper;

import provider.ViewModelKeyProvider;

public final class SplashViewModelKey implements ViewModelKeyProvider {
  public static String getViewModelKey() {
    // The key is the same fully qualified name that SplashViewModelName returns.
    return ClassNameHelper.checkNotNull(SplashViewModelName.getViewModelName());
  }
}
