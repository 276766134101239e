/*
 * Fills the fans activity's firmId from the launching intent's "id" long extra, using the field's
 * current value as the default.
 */
package com.sellavo.play.ui.firm.fans;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class FirmFansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FirmFansActivity substitute = (FirmFansActivity)target;
    // "id" is the same key that FirmFansRouter writes; with no extra present, firmId keeps its
    // value, which is 0 unless set earlier.
    substitute.firmId = substitute.getIntent().getLongExtra("id", substitute.firmId);
  }
}
