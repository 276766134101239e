/*
 * Injection contract that the component behind generatedComponent implements to fill
 * UserHomeActivity's fields.
 */
package com.sellavo.play.ui.home;

public interface HomeActivityInjector {
  void injectActivity(UserHomeActivity activity);
}
