package com.sellavo.play.ui.firm.home;

import com.alibaba.android.arouter.facade.Postcard;

import a2.a_2;

public class FirmHomeRouter {
  private long id;

  public Postcard buildPostcard() {
    Postcard postcard = a_2.d().b("/app/firm/home");
    // Unless withId is called first, the id sent is 0.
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
