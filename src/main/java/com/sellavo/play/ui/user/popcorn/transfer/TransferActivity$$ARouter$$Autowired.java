/*
 * Copies the "type" extra from the launching intent into TransferActivity.type when ARouter
 * injects the activity. The serialization service is looked up on each call but not read here.
 */
package com.sellavo.play.ui.user.popcorn.transfer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransferActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransferActivity substitute = (TransferActivity)target;
    // The field keeps its current value when the intent has no extras, and getString's default
    // also keeps it when the key is missing.
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
  }
}
