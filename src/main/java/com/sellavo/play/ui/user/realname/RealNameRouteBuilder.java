/*
 * Builds and launches an ARouter postcard for the real-name screen, carrying the "direct" and
 * "who" extras set through a fluent builder.
 */
package com.sellavo.play.ui.user.realname;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class RealNameRouteBuilder {
  private boolean direct;

  private int who;

  public Postcard buildPostcard() {
    Postcard postcard = ARouter.getInstance().build("/app/realname");
    // Both extras are always written, unlike optional string extras. Without the with-calls,
    // direct=false and who=0 are sent, and they override the receiver's own defaults.
    postcard.withBoolean("direct", direct);
    postcard.withInt("who", who);
    return postcard;
  }

  private RealNameRouteBuilder() {
  }

  public static RealNameRouteBuilder builder() {
    return new RealNameRouteBuilder();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  public RealNameRouteBuilder withDirect(boolean direct) {
    this.direct = direct;
    return this;
  }

  public RealNameRouteBuilder withWho(int who) {
    this.who = who;
    return this;
  }
}
