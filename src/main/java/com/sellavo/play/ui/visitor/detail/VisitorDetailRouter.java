/*
 * Fluent builder that routes through ARouter to "/app/visitor/detail" with the game id as the long
 * extra "gameId"; an id that was never set is sent as 0.
 */
package com.sellavo.play.ui.visitor.detail;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

public class VisitorDetailRouter {

  private long gameId;

  public Postcard buildPostcard() {
    Postcard postcard = ARouter.getInstance().build("/app/visitor/detail");
    postcard.withLong("gameId", gameId);
    return postcard;
  }

  private VisitorDetailRouter() {
  }

  public static VisitorDetailRouter create() {
    return new VisitorDetailRouter();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  /**
   * Returns this so the id can be chained before navigate or buildPostcard.
   */
  public VisitorDetailRouter setGameId(long gameId) {
    this.gameId = gameId;
    return this;
  }

}
