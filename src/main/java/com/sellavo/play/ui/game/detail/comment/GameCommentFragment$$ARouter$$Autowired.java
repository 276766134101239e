package com.sellavo.play.ui.game.detail.comment;

import a2.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class GameCommentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.d().navigation(SerializationService.class);
    GameCommentFragment substitute = (GameCommentFragment)target;
    // A missing key keeps the field's current value, so gameId stays 0 and isMini false unless
    // already set.
    substitute.gameId = substitute.E().getLong("gameId", substitute.gameId);
    substitute.isMini = substitute.E().getBoolean("isMini", substitute.isMini);
  }
}
