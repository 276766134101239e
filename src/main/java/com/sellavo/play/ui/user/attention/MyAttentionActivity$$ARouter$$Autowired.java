/*
 * ARouter parameter injector for MyAttentionActivity. inject() casts the target and copies the
 * "uid" long and "index" int extras from its launch intent. When an extra is absent, the field
 * keeps its current value (0 by default).
 */
package com.sellavo.play.ui.user.attention;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class MyAttentionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAttentionActivity substitute = (MyAttentionActivity)target;
    substitute.uid = substitute.getIntent().getLongExtra("uid", substitute.uid);
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
