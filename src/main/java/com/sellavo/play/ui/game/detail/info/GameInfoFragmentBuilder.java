/*
 * Creates a GameInfoFragment through ARouter's /page/game/detail/info route. The big-data info and
 * the comment flag are put on the postcard so the generated injector can read them back as
 * arguments. Get an instance with builder(), call the setters, then call build().
 */
package com.sellavo.play.ui.game.detail.info;

import com.alibaba.android.arouter.facade.Postcard;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

import com.alibaba.android.arouter.launcher.ARouter;

public class GameInfoFragmentBuilder {

  private BigDataInfo baseBigDataInfo;

  private boolean isShowComment;

  public GameInfoFragment build() {
      final Postcard p = ARouter.getInstance().build("/page/game/detail/info");
      BigDataInfo bigDataInfo = this.baseBigDataInfo;
      // A null BigDataInfo is not put on the postcard, so the fragment's field reads back as null.
      if ( bigDataInfo != null )       p.withSerializable("baseBigDataInfo", bigDataInfo);
      // The flag is always sent, so the fragment receives false when setShowComment was never
      // called.
      p.withBoolean("isShowComment", this.isShowComment);
      return (GameInfoFragment) p.navigation();
  }

  private GameInfoFragmentBuilder() {
  }

  public static GameInfoFragmentBuilder builder() {
      return new GameInfoFragmentBuilder();
  }

  public GameInfoFragmentBuilder setBaseBigDataInfo(final BigDataInfo baseBigDataInfo) {
      this.baseBigDataInfo = baseBigDataInfo;
      return this;
  }

  public GameInfoFragmentBuilder setShowComment(final boolean isShowComment) {
      this.isShowComment = isShowComment;
      return this;
  }
}
