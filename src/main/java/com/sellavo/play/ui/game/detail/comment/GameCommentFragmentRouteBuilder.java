/*
 * Creates the comments fragment through the ARouter path /page/game/detail/comment, with gameId
 * and isMini as arguments. It returns the resulting GameCommentFragment instead of opening a
 * screen.
 */
package com.sellavo.play.ui.game.detail.comment;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;

public class GameCommentFragmentRouteBuilder {
  private long gameId;

  private boolean isMini;

  private GameCommentFragmentRouteBuilder() {
  }

  public static GameCommentFragmentRouteBuilder builder() {
    return new GameCommentFragmentRouteBuilder();
  }

  public GameCommentFragmentRouteBuilder gameId(long gameId) {
    this.gameId = gameId;
    return this;
  }

  public GameCommentFragmentRouteBuilder isMini(boolean isMini) {
    this.isMini = isMini;
    return this;
  }

  public GameCommentFragment navigate() {
    final Postcard postcard = ARouter.getInstance().build("/page/game/detail/comment");
    postcard.withLong("gameId", gameId);
    postcard.withBoolean("isMini", isMini);
    // The cast expects the path to resolve to a GameCommentFragment instance.
    return (GameCommentFragment) postcard.navigation();
  }
}
