/*
 * Fluent builder that packs the category config screen's launch values into a router postcard for
 * "/app/category/config". Set values with the with-methods, then call buildPostcard or navigate.
 */
package com.sellavo.play.ui.category.config;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

public class CategoryConfigActivityBuilder {
  private int categoryId;

  private String title;

  private BigDataInfo bigDataInfo;

  public Postcard buildPostcard() {
    Postcard postcard = ARouter.getInstance().build("/app/category/config");
    // Always written, so an unset id arrives as 0.
    postcard.withInt("categoryId", categoryId);
    // Null title and big-data values are left out, and the receiving injector then keeps the title
    // field and sets big-data to null.
    if (title != null) {
      postcard.withString("title", title);
    }
    if (bigDataInfo != null) {
      postcard.withSerializable("bigDataInfo", bigDataInfo);
    }
    return postcard;
  }

  /**
   * Instances come only from newBuilder.
   */
  private CategoryConfigActivityBuilder() {
  }

  public static CategoryConfigActivityBuilder newBuilder() {
    return new CategoryConfigActivityBuilder();
  }

  public CategoryConfigActivityBuilder withBigDataInfo(BigDataInfo bigDataInfo) {
    this.bigDataInfo = bigDataInfo;
    return this;
  }

  /**
   * Builds a fresh postcard on every call, so later with-calls affect later navigations.
   */
  public void navigate() {
    buildPostcard().navigation();
  }

  public CategoryConfigActivityBuilder withCategoryId(int categoryId) {
    this.categoryId = categoryId;
    return this;
  }

  public CategoryConfigActivityBuilder withTitle(String title) {
    this.title = title;
    return this;
  }
}
