package com.sellavo.play.ui.game.detail;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

public class GameDetailActivity$$ARouter$$Autowired implements ISyringe {
  
  private SerializationService serializationService;
  
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameDetailActivity substitute = (GameDetailActivity)target;
    // When an extra is missing, the field keeps its current value.
    substitute.gameId = substitute.getIntent().getLongExtra("gameId", substitute.gameId);
    substitute.tabPos = substitute.getIntent().getIntExtra("tabPos", substitute.tabPos);
    substitute.isAutoDownload = substitute.getIntent().getBooleanExtra("isAutoDownload", substitute.isAutoDownload);
    // The activity's static launchers always pass a BigDataInfo. A link (a web page's route)
    // carries only the previous place and position, from which the screen's BigDataInfo is made.
    substitute.baseBigDataInfo = (BigDataInfo) substitute.getIntent().getSerializableExtra("bigDataInfo");
    if (substitute.baseBigDataInfo == null) {
      substitute.baseBigDataInfo = new BigDataInfo(substitute.getIntent().getStringExtra("bigDataPrePlace"),
          substitute.getIntent().getIntExtra("bigDataPrePlacePos", 0));
    }
  }
}
