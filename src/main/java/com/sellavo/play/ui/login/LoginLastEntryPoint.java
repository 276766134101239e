/*
 * Declares the single call that injects a LoginLastFragment instance.
 */
package com.sellavo.play.ui.login;

public interface LoginLastEntryPoint {
  void injectLoginLastFragment(LoginLastFragment fragment);
}
