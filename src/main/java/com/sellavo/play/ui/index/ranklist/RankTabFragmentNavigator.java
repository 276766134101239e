/*
 * Builds a RankTabFragment from the "/page/rank/tab" ARouter route. The fluent with methods store
 * a RankTabBean and a prePlace, and navigate copies each non-null value into the postcard before
 * casting the navigation result.
 */
package com.sellavo.play.ui.index.ranklist;

import com.alibaba.android.arouter.facade.Postcard;
import com.sellavo.play.model.entity.rank.RankTabBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class RankTabFragmentNavigator {
  private RankTabBean rankTabBean;

  private String prePlace;

  public RankTabFragment navigate() {
    Postcard postcard = ARouter.getInstance().build("/page/rank/tab");
    // Null values are skipped, so the fragment sees the key absent rather than present with null.
    if (rankTabBean != null) {
      postcard.withSerializable("rankTabBean", rankTabBean);
    }
    if (prePlace != null) {
      postcard.withString("prePlace", prePlace);
    }
    return (RankTabFragment) postcard.navigation();
  }

  private RankTabFragmentNavigator() {
  }

  public static RankTabFragmentNavigator create() {
    return new RankTabFragmentNavigator();
  }

  public RankTabFragmentNavigator withPrePlace(String prePlace) {
    this.prePlace = prePlace;
    return this;
  }

  public RankTabFragmentNavigator withRankTabBean(RankTabBean rankTabBean) {
    this.rankTabBean = rankTabBean;
    return this;
  }
}
