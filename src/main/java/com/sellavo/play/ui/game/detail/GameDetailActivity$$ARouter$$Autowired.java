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
    // Unlike the fields above, a missing extra leaves this field null. The activity's static
    // launchers always pass a non-null BigDataInfo.
    substitute.baseBigDataInfo = (BigDataInfo) substitute.getIntent().getSerializableExtra("bigDataInfo");
  }
}
