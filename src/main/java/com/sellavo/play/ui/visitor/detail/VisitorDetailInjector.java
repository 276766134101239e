/*
 * Injection entry point that injectActivity casts the visitor detail component to.
 */
package com.sellavo.play.ui.visitor.detail;

public interface VisitorDetailInjector {
  void inject(VisitorDetailActivity activity);
}
