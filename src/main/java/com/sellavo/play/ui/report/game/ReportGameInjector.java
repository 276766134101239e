/*
 * Injection entry point that the base activity's injectOnce calls once per ReportGameActivity
 * instance.
 */
package com.sellavo.play.ui.report.game;

public interface ReportGameInjector {

  void inject(ReportGameActivity activity);
}
