/*
 * Fills the tab fragment's tabPos from its arguments bundle under the key tabPos. When the key is
 * absent, the field keeps its current value as the default.
 */
package com.sellavo.play.ui.mygame.subscribe;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class SubscribeTabFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscribeTabFragment substitute = (SubscribeTabFragment)target;
    // Needs the target to have an arguments bundle; getArguments returning null would throw here.
    substitute.tabPos = substitute.getArguments().getInt("tabPos", substitute.tabPos);
  }
}
