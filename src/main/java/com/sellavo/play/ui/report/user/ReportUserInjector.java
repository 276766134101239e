/*
 * Target of the base class's cast when injecting ReportUserActivity.
 */
package com.sellavo.play.ui.report.user;

public interface ReportUserInjector {
  void inject(ReportUserActivity activity);
}
