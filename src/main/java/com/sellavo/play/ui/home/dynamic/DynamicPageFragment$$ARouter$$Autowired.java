/*
 * Copies the userId and type arguments from a DynamicPageFragment's arguments Bundle into its
 * fields, after looking up ARouter's serialization service. A missing key leaves that field at its
 * current value, which is 0 by default.
 */
package com.sellavo.play.ui.home.dynamic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class DynamicPageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    DynamicPageFragment substitute = (DynamicPageFragment)target;
    substitute.userId = substitute.getArguments().getLong("userId", substitute.userId);
    substitute.type = substitute.getArguments().getInt("type", substitute.type);
  }
}
