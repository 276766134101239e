/*
 * Fluent builder that packs the category detail screen's launch values into a router postcard for
 * "/app/category/detail". Fill it with the with-methods, then call buildPostcard or navigate.
 */
package com.sellavo.play.ui.category.detail;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

public class CategoryDetailActivityBuilder {
  private String categoryIds;

  private String title;

  private BigDataInfo bigDataInfo;

  public Postcard buildPostcard() {
    Postcard postcard = ARouter.getInstance().build("/app/category/detail");
    // All three extras are optional; a null value is left out, and the injector then keeps the
    // field or, for big-data, sets it to null.
    if (categoryIds != null) {
      postcard.withString("categoryIds", categoryIds);
    }
    if (title != null) {
      // The title travels under "titles", the key the detail injector reads.
      postcard.withString("titles", title);
    }
    if (bigDataInfo != null) {
      postcard.withSerializable("bigDataInfo", bigDataInfo);
    }
    return postcard;
  }

  private CategoryDetailActivityBuilder() {
  }

  public static CategoryDetailActivityBuilder newBuilder() {
    return new CategoryDetailActivityBuilder();
  }

  public CategoryDetailActivityBuilder withBigDataInfo(BigDataInfo bigDataInfo) {
    this.bigDataInfo = bigDataInfo;
    return this;
  }

  /**
   * A new postcard is built on each call.
   */
  public void navigate() {
    buildPostcard().navigation();
  }

  public CategoryDetailActivityBuilder withCategoryIds(String categoryIds) {
    this.categoryIds = categoryIds;
    return this;
  }

  public CategoryDetailActivityBuilder withTitle(String title) {
    this.title = title;
    return this;
  }
}
