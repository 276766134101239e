/*
 * Copies the launching intent's route extras into the fields of a MyGameActivity. Each field's
 * current value is the fallback, so an absent extra keeps the field's default. prePlace is read
 * from the extras bundle only when one exists.
 */
package com.sellavo.play.ui.mygame;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MyGameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyGameActivity substitute = (MyGameActivity) target;
    substitute.tabPos = substitute.getIntent().getIntExtra("position", substitute.tabPos);
    substitute.prePlace = substitute.getIntent().getExtras() == null ? substitute.prePlace : substitute.getIntent().getExtras().getString("prePlace", substitute.prePlace);
    substitute.isLocation = substitute.getIntent().getBooleanExtra("isLocation", substitute.isLocation);
  }
}
