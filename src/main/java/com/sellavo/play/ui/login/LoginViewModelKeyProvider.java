package com.sellavo.play.ui.login;

import helper.ClassNameHelper;

import provider.ViewModelKeyProvider;

/**
 * Derives the view model key from the class name in LoginViewModelNames.
 */
public final class LoginViewModelKeyProvider implements ViewModelKeyProvider {
  public static String getViewModelKey() {
    return ClassNameHelper.getKey(LoginViewModelNames.getViewModelClassName());
  }
}
