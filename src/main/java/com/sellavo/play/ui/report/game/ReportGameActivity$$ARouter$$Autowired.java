/*
 * Fills ReportGameActivity's routed fields from its launch intent: the long gid and the logo, name
 * and server strings, under the keys ReportGameNavigator writes. A missing key leaves its field at
 * the prior value, and null strings are only logged.
 */
package com.sellavo.play.ui.report.game;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportGameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportGameActivity substitute = (ReportGameActivity)target;
    // getLongExtra uses the current field as its default, so gid stays 0 on a fresh instance when
    // the key is absent.
    substitute.gid = substitute.getIntent().getLongExtra("gid", substitute.gid);
    substitute.logo = substitute.getIntent().getExtras() == null ? substitute.logo : substitute.getIntent().getExtras().getString("logo", substitute.logo);
    // A null logo is logged and then kept; nothing here stops the activity from starting.
    if (null == substitute.logo) {
      Log.e("ARouter::", "The field 'logo' is null, in class '" + ReportGameActivity.class.getName() + "!");
    }
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
    if (null == substitute.name) {
      Log.e("ARouter::", "The field 'name' is null, in class '" + ReportGameActivity.class.getName() + "!");
    }
    substitute.server = substitute.getIntent().getExtras() == null ? substitute.server : substitute.getIntent().getExtras().getString("server", substitute.server);
    if (null == substitute.server) {
      Log.e("ARouter::", "The field 'server' is null, in class '" + ReportGameActivity.class.getName() + "!");
    }
  }
}
