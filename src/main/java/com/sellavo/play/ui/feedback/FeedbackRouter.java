/*
 * Builds and starts an ARouter navigation to /app/feedback. No extras are attached, so
 * newBuilder().navigate() is all a caller needs.
 */
package com.sellavo.play.ui.feedback;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeedbackRouter {

  public Postcard buildPostcard() {
    return ARouter.getInstance().build("/app/feedback");
  }

  private FeedbackRouter() {
  }

  public static FeedbackRouter newBuilder() {
    return new FeedbackRouter();
  }

  public void navigate() {
    buildPostcard().navigation();
  }
}
