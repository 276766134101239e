/*
 * Injection entry point that the base activity's injectOnce calls once per ReportCommentActivity
 * instance.
 */
package com.sellavo.play.ui.report.comment;

public interface ReportCommentInjector {

  void inject(ReportCommentActivity activity);
}
