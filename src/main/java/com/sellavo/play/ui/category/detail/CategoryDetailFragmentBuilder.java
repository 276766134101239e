/*
 * Builds the category detail page fragment through the router path "/page/category/detail". The
 * ids, sort type and big-data info are passed as extras, and the result of navigation is returned
 * as a CategoryDetailFragment.
 */
package com.sellavo.play.ui.category.detail;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.Postcard;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

public class CategoryDetailFragmentBuilder {
  private String ids;

  private int type;

  private BigDataInfo bigDataInfo;

  public CategoryDetailFragment navigate() {
    Postcard postcard = ARouter.getInstance().build("/page/category/detail");
    // Null ids and big-data are left out, while the type is always written and defaults to 0 if
    // withType was never called.
    if (ids != null) {
      postcard.withString("ids", ids);
    }
    postcard.withInt("type", type);
    if (bigDataInfo != null) {
      postcard.withSerializable("bigDataInfo", bigDataInfo);
    }
    // The cast requires the route to produce a CategoryDetailFragment.
    return (CategoryDetailFragment) postcard.navigation();
  }

  /**
   * Instances come only from newBuilder.
   */
  private CategoryDetailFragmentBuilder() {
  }

  public static CategoryDetailFragmentBuilder newBuilder() {
    return new CategoryDetailFragmentBuilder();
  }

  public CategoryDetailFragmentBuilder withBigDataInfo(BigDataInfo bigDataInfo) {
    this.bigDataInfo = bigDataInfo;
    return this;
  }

  public CategoryDetailFragmentBuilder withIds(String ids) {
    this.ids = ids;
    return this;
  }

  public CategoryDetailFragmentBuilder withType(int type) {
    this.type = type;
    return this;
  }
}
