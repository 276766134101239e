/*
 * Fluent builder for the game detail route. The setters store gameId, isAutoDownload, tabPos and
 * bigDataInfo, buildPostcard() copies them into an ARouter Postcard for /app/game/detail, and
 * navigate() builds and navigates in one call.
 */
package com.sellavo.play.ui.game.detail;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

public class GameDetailRouteBuilder {
  private long gameId;

  private boolean isAutoDownload;

  private int tabPos;

  private BigDataInfo bigDataInfo;

  private GameDetailRouteBuilder() {
  }

  public static GameDetailRouteBuilder builder() {
    return new GameDetailRouteBuilder();
  }

  public GameDetailRouteBuilder gameId(long gameId) {
    this.gameId = gameId;
    return this;
  }

  public GameDetailRouteBuilder isAutoDownload(boolean isAutoDownload) {
    this.isAutoDownload = isAutoDownload;
    return this;
  }

  public GameDetailRouteBuilder tabPos(int tabPos) {
    this.tabPos = tabPos;
    return this;
  }

  public GameDetailRouteBuilder bigDataInfo(BigDataInfo bigDataInfo) {
    this.bigDataInfo = bigDataInfo;
    return this;
  }

  /**
   * Fields that are never set go out as 0, false and tab position 0, so a caller that needs
   * another tab must call tabPos().
   */
  public Postcard buildPostcard() {
    final Postcard postcard = ARouter.getInstance().build("/app/game/detail");
    postcard.withLong("gameId", gameId);
    postcard.withBoolean("isAutoDownload", isAutoDownload);
    postcard.withInt("tabPos", tabPos);
    // bigDataInfo is optional and is only added when it is non-null.
    if (bigDataInfo != null) {
      postcard.withSerializable("bigDataInfo", bigDataInfo);
    }
    return postcard;
  }

  public void navigate() {
    buildPostcard().navigation();
  }
}
