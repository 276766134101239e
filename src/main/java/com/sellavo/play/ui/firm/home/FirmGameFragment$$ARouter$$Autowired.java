/*
 * Fills the game fragment's firmId from its arguments bundle under "firmId", using the field's
 * current value as the default.
 */
package com.sellavo.play.ui.firm.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class FirmGameFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FirmGameFragment substitute = (FirmGameFragment)target;
    // getArguments must be non-null here; FirmGameRouter's postcard supplies the "firmId"
    // argument.
    substitute.firmId = substitute.getArguments().getLong("firmId", substitute.firmId);
  }
}
