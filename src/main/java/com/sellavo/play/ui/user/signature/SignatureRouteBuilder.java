/*
 * Builds and launches an ARouter postcard for the signature screen, with an optional "signature"
 * string extra set through a fluent builder.
 */
package com.sellavo.play.ui.user.signature;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignatureRouteBuilder {
  private String signature;

  public Postcard buildPostcard() {
    Postcard postcard = ARouter.getInstance().build("/app/signature");
    // A null signature leaves the extra off, so the receiving screen sees no key at all. An empty
    // string is still sent.
    if (signature != null) {
      postcard.withString("signature", signature);
    }
    return postcard;
  }

  private SignatureRouteBuilder() {
  }

  public static SignatureRouteBuilder builder() {
    return new SignatureRouteBuilder();
  }

  public void navigate() {
    buildPostcard().navigation();
  }

  public SignatureRouteBuilder withSignature(String signature) {
    this.signature = signature;
    return this;
  }
}
