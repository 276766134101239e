package com.sellavo.play.ui.home.dynamic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class DynamicPageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a2.a_2.d().h(SerializationService.class);
    DynamicPageFragment substitute = (DynamicPageFragment)target;
    // Each field uses its current value as the default, so an absent key leaves it unchanged.
    substitute.userId = substitute.E().getLong("userId", substitute.userId);
    // The "type" key must match the @Autowired name in DynamicPageFragment.
    substitute.type = substitute.E().getInt("type", substitute.type);
  }
}
