/*
 * Fills an UrgeActivity's three route fields from the Intent that started it, after looking up
 * ARouter's SerializationService. Each field keeps its current value when its extra is missing.
 */
package com.sellavo.play.ui.game.urge;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class UrgeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UrgeActivity substitute = (UrgeActivity)target;
    substitute.gid = substitute.getIntent().getLongExtra("gid", substitute.gid);
    // Reads through getExtras() so that a null Bundle leaves versionName unchanged instead of
    // calling getString on null. A versionName that is still null is only logged; it is not
    // rejected.
    substitute.versionName = (substitute.getIntent().getExtras() == null ? substitute.versionName : substitute.getIntent().getExtras().getString("version_name", substitute.versionName));
    if (null == substitute.versionName) {
      Log.e("ARouter::", "The field 'versionName' is null, in class '" + UrgeActivity.class.getName() + "!");
    }
    substitute.versionCode = substitute.getIntent().getLongExtra("version_code", substitute.versionCode);
  }
}
