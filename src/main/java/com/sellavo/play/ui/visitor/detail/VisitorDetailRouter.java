package com.sellavo.play.ui.visitor.detail;

import a2.a_2;

import com.alibaba.android.arouter.facade.Postcard;

public class VisitorDetailRouter {

  private long gameId;

  public Postcard buildPostcard() {
    Postcard postcard = a_2.d().b("/app/visitor/detail");
    // gameId is 0 if setGameId was never called.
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
   * Returns this so calls chain: create().setGameId(id).navigate().
   */
  public VisitorDetailRouter setGameId(long gameId) {
    this.gameId = gameId;
    return this;
  }

}
