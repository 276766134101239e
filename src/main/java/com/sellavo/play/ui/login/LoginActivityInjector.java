/*
 * Declares an inject method that takes a LoginActivity as its target.
 */
package com.sellavo.play.ui.login;

public interface LoginActivityInjector {
  void inject(LoginActivity target);
}
