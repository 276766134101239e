/*
 * Builds and starts an ARouter navigation to /app/feedback/detail. It carries the feedback record
 * id that FeedbackDetailActivity reads on arrival.
 */
package com.sellavo.play.ui.feedback.detail;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeedbackDetailRouter {

  private long id;

  public Postcard buildPostcard() {
    Postcard postcard = ARouter.getInstance().build("/app/feedback/detail");

    // id is always sent, and it goes as 0 if withId was never called.
    postcard.withLong("id", id);

    return postcard;
  }

  private FeedbackDetailRouter() {
  }

  public static FeedbackDetailRouter newBuilder() {
    return new FeedbackDetailRouter();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  /**
   * 反馈记录id
   */
  public FeedbackDetailRouter withId(long id) {
    this.id = id;
    return this;
  }
}
