/*
 * Declares an inject method that takes a PhoneLoginFragment as its target.
 */
package com.sellavo.play.ui.login;

public interface PhoneLoginInjector {
  void inject(PhoneLoginFragment target);
}
