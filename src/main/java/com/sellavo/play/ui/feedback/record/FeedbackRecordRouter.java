/*
 * Builds an ARouter postcard for the feedback record path with no extras. navigate builds that
 * postcard and launches it in one call.
 */
package com.sellavo.play.ui.feedback.record;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class FeedbackRecordRouter {
  private FeedbackRecordRouter() {
  }

  public static FeedbackRecordRouter create() {
    return new FeedbackRecordRouter();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  public Postcard buildPostcard() {
    return ARouter.getInstance().build("/app/feedback/record");
  }
}
