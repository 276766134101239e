/*
 * Fluent builder for the firm home route. withId stores the id, and buildPostcard sends it under
 * the "id" extra. If no id is set, 0 is sent. navigate builds and launches the postcard.
 */
package com.sellavo.play.ui.firm.home;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class FirmHomeRouter {
  private long id;

  public Postcard buildPostcard() {
    Postcard postcard = ARouter.getInstance().build("/app/firm/home");
    postcard.withLong("id", this.id);
    return postcard;
  }

  private FirmHomeRouter() {
  }

  public static FirmHomeRouter create() {
    return new FirmHomeRouter();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  public FirmHomeRouter withId(long id) {
    this.id = id;
    return this;
  }
}
