/*
 * Declares an inject method that takes an EmailLoginFragment as its target.
 */
package com.sellavo.play.ui.login;

public interface EmailLoginInjector {
  void inject(EmailLoginFragment target);
}
