/*
 * Fills a GameInfoFragment's two @Autowired fields from its arguments bundle when ARouter injects
 * the fragment: the serialized BigDataInfo and the flag that turns the comment module on.
 */
package com.sellavo.play.ui.game.detail.info;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

import com.alibaba.android.arouter.launcher.ARouter;

public class GameInfoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameInfoFragment substitute = (GameInfoFragment)target;
    substitute.baseBigDataInfo = (BigDataInfo) substitute.getArguments().getSerializable("baseBigDataInfo");
    // A missing argument leaves the field's current value, which is false unless it was set before
    // injection.
    substitute.isShowComment = substitute.getArguments().getBoolean("isShowComment", substitute.isShowComment);
  }
}
