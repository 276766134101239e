/*
 * Supplies the LoginViewModel class name as a String Provider. Dagger's checkNotNullFromProvides
 * throws if LoginViewModelNames returns null.
 */
package com.sellavo.play.ui.login;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(LoginViewModelNames.getViewModelClassName());
  }
}
