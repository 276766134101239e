/*
 * Builds and starts an ARouter navigation to /app/drafts, carrying a game id and an optional data
 * string set through chained with-calls.
 */
package com.sellavo.play.ui.drafts;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class DraftsRouter {

  private long gameId;
  private String data;

  public Postcard buildPostcard() {
    Postcard postcard = ARouter.getInstance().build("/app/drafts");

    postcard.withLong("gameId", gameId);
    // A null data is left off the postcard, so the target sees no extra. gameId is always sent,
    // and it is 0 if withGameId was never called.
    if (data != null) {
      postcard.withString("data", data);
    }

    return postcard;
  }

  private DraftsRouter() {
  }

  public static DraftsRouter newBuilder() {
    return new DraftsRouter();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  /**
   * 游戏id
   */
  public DraftsRouter withGameId(long gameId) {
    this.gameId = gameId;
    return this;
  }

  public DraftsRouter withData(String data) {
    this.data = data;
    return this;
  }
}
