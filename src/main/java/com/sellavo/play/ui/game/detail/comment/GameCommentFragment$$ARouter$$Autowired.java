/*
 * Fills a GameCommentFragment's gameId and isMini fields from its arguments bundle, keeping each
 * field's current value when the key is absent.
 */
package com.sellavo.play.ui.game.detail.comment;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class GameCommentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameCommentFragment substitute = (GameCommentFragment)target;
    // getArguments() is dereferenced directly, so the fragment must have an arguments bundle
    // before inject runs.
    substitute.gameId = substitute.getArguments().getLong("gameId", substitute.gameId);
    substitute.isMini = substitute.getArguments().getBoolean("isMini", substitute.isMini);
  }
}
