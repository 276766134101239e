/*
 * Copies the "protocol" extra of the target MainActivity's current intent into its protocol field.
 * When the intent has no extras or no such key, the field keeps its value.
 */
package com.sellavo.play.ui.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.protocol = substitute.getIntent().getExtras() == null ? substitute.protocol : substitute.getIntent().getExtras().getString("protocol", substitute.protocol);
  }
}
