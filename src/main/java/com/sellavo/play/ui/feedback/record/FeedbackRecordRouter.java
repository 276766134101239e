package com.sellavo.play.ui.feedback.record;

import com.alibaba.android.arouter.facade.Postcard;

import a2.a_2;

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
    // Route path string and no extras, so the opened page reads no arguments from this postcard.
    Postcard postcard = a_2.d().b("/app/feedback/record");
    return postcard;
  }
}
