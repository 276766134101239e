/*
 * Copies the userId argument from a HomeDynamicFragment's arguments Bundle into its field, keeping
 * the current value when the key is absent, after looking up ARouter's serialization service.
 */
package com.sellavo.play.ui.home.dynamic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class HomeDynamicFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    HomeDynamicFragment substitute = (HomeDynamicFragment)target;
    substitute.userId = substitute.getArguments().getLong("userId", substitute.userId);
  }
}
