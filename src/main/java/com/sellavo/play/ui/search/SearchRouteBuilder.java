/*
 * Collects optional search parameters and turns them into an ARouter postcard for /app/search.
 * navigate builds the postcard and starts navigation right away.
 */
package com.sellavo.play.ui.search;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher.ARouter;

public class SearchRouteBuilder {
  private String hintText;

  private String outKeyword;

  private String prePlace;

  private int prePlacePos;

  private SearchRouteBuilder() {
  }

  public static SearchRouteBuilder newBuilder() {
    return new SearchRouteBuilder();
  }

  public SearchRouteBuilder setHintText(String hintText) {
    this.hintText = hintText;
    return this;
  }

  public SearchRouteBuilder setOutKeyword(String outKeyword) {
    this.outKeyword = outKeyword;
    return this;
  }

  public SearchRouteBuilder setPrePlace(String prePlace) {
    this.prePlace = prePlace;
    return this;
  }

  public SearchRouteBuilder setPrePlacePos(int prePlacePos) {
    this.prePlacePos = prePlacePos;
    return this;
  }

  public Postcard buildPostcard() {
    Postcard postcard = ARouter.getInstance().build("/app/search");
    // Null strings are left out entirely, so the receiving side keeps its own defaults rather than
    // getting an explicit null.
    if (null != hintText) {
      postcard.withString("hintText", hintText);
    }
    if (null != outKeyword) {
      postcard.withString("outKeyword", outKeyword);
    }
    if (null != prePlace) {
      postcard.withString("prePlace", prePlace);
    }
    // Unlike the strings, the position is always put, so an unset builder sends 0. For example,
    // newBuilder().setHintText("shoes") yields hintText plus prePlacePos 0.
    postcard.withInt("prePlacePos", prePlacePos);
    return postcard;
  }

  public void navigate() {
    buildPostcard().navigation();
  }
}
