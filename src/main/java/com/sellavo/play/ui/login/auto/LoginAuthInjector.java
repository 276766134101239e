/*
 * Injection entry point that HiltBaseActivity casts its component to.
 */
package com.sellavo.play.ui.login.auto;

public interface LoginAuthInjector {
  void inject(LoginAuthActivity activity);
}
