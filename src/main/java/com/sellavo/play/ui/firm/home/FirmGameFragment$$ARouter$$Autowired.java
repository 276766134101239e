package com.sellavo.play.ui.firm.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import a2.a_2;

public class FirmGameFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.d().h(SerializationService.class);
    FirmGameFragment substitute = (FirmGameFragment)target;
    // Falls back to the field's current value, so a missing "firmId" argument leaves it at 0; the
    // key must match FirmGameRouter.
    substitute.firmId = substitute.E().getLong("firmId", substitute.firmId);
  }
}
