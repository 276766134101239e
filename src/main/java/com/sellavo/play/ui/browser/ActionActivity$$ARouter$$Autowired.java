/*
 * Fills ActionActivity's routed fields from its launch intent: title and url come from the extras
 * bundle, and id comes from a long extra. When the bundle or a key is absent, the field keeps the
 * value it already had. By default title therefore stays "", url stays null and id stays 0.
 */
package com.sellavo.play.ui.browser;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ActionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActionActivity substitute = (ActionActivity)target;
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
