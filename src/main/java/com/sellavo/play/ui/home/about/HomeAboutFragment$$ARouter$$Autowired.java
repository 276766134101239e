/*
 * Copies the userId argument from a HomeAboutFragment's arguments Bundle into its userId field,
 * keeping the field's current value when the key is absent, after looking up ARouter's
 * serialization service.
 */
package com.sellavo.play.ui.home.about;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class HomeAboutFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    HomeAboutFragment substitute = (HomeAboutFragment)target;
    substitute.userId = substitute.getArguments().getLong("userId", substitute.userId);
  }
}
