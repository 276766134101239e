/*
 * Fluent builder for the comment detail route. The setters store gameId, id, isScrollToReply and
 * bigDataInfo, buildPostcard() copies them into an ARouter Postcard for /app/game/commentdetail,
 * and navigate() builds and navigates in one call.
 */
package com.sellavo.play.ui.game.commentdetail;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

public class GameCommentDetailRouteBuilder {
  private long gameId;

  private long id;

  private boolean isScrollToReply;

  private BigDataInfo bigDataInfo;

  private GameCommentDetailRouteBuilder() {
  }

  public static GameCommentDetailRouteBuilder builder() {
    return new GameCommentDetailRouteBuilder();
  }

  public GameCommentDetailRouteBuilder gameId(long gameId) {
    this.gameId = gameId;
    return this;
  }

  public GameCommentDetailRouteBuilder id(long id) {
    this.id = id;
    return this;
  }

  public GameCommentDetailRouteBuilder isScrollToReply(boolean isScrollToReply) {
    this.isScrollToReply = isScrollToReply;
    return this;
  }

  public GameCommentDetailRouteBuilder bigDataInfo(BigDataInfo bigDataInfo) {
    this.bigDataInfo = bigDataInfo;
    return this;
  }

  /**
   * Setters that are never called leave their defaults in the extras: 0 for gameId and id, and
   * false for isScrollToReply.
   */
  public Postcard buildPostcard() {
    final Postcard postcard = ARouter.getInstance().build("/app/game/commentdetail");
    postcard.withLong("gameId", gameId);
    postcard.withLong("id", id);
    postcard.withBoolean("isScrollToReply", isScrollToReply);
    // With no bigDataInfo the key is left out rather than put as null.
    if (bigDataInfo != null) {
      postcard.withSerializable("bigDataInfo", bigDataInfo);
    }
    return postcard;
  }

  public void navigate() {
    buildPostcard().navigation();
  }
}
