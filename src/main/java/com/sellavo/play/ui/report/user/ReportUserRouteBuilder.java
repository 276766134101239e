/*
 * Builds the ARouter postcard that opens /app/report/user with the extras its injector reads: uid,
 * avatar and nickname.
 */
package com.sellavo.play.ui.report.user;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class ReportUserRouteBuilder {
  private long uid;

  private String avatar;

  private String nickname;

  private ReportUserRouteBuilder() {
  }

  public static ReportUserRouteBuilder newBuilder() {
    return new ReportUserRouteBuilder();
  }

  public ReportUserRouteBuilder setUid(long uid) {
    this.uid = uid;
    return this;
  }

  public ReportUserRouteBuilder setAvatar(String avatar) {
    this.avatar = avatar;
    return this;
  }

  public ReportUserRouteBuilder setNickname(String nickname) {
    this.nickname = nickname;
    return this;
  }

  public Postcard buildPostcard() {
    Postcard postcard = ARouter.getInstance().build("/app/report/user");
    // uid is always sent, as 0 if setUid was never called. avatar and nickname are skipped when
    // null, so the injector keeps null fields and logs an error.
    postcard.withLong("uid", uid);
    if (null != avatar) {
      postcard.withString("avatar", avatar);
    }
    if (null != nickname) {
      postcard.withString("nickname", nickname);
    }
    return postcard;
  }

  public void navigate() {
    buildPostcard().navigation();
  }
}
