/*
 * Fills FansActivity.userId from the launching Intent's "id" long extra. When the extra is absent,
 * getLongExtra returns the field's current value, so the field stays unchanged.
 */
package com.sellavo.play.ui.user.fans;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FansActivity substitute = (FansActivity) target;
    substitute.userId = substitute.getIntent().getLongExtra("id", substitute.userId);
  }
}
