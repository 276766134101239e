/*
 * Copies the appId, icon and name intent extras into the matching LoginAuthActivity fields. Each
 * field keeps its current value when the intent has no extras bundle or lacks that key. It also
 * fetches ARouter's SerializationService.
 */
package com.sellavo.play.ui.login.auto;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginAuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginAuthActivity substitute = (LoginAuthActivity)target;
    // Intent keys differ from field names here: "icon" fills iconUrl and "name" fills gameName.
    // With no extras, appId stays at its initial "".
    substitute.appId = substitute.getIntent().getExtras() == null ? substitute.appId : substitute.getIntent().getExtras().getString("appId", substitute.appId);
    substitute.iconUrl = substitute.getIntent().getExtras() == null ? substitute.iconUrl : substitute.getIntent().getExtras().getString("icon", substitute.iconUrl);
    substitute.gameName = substitute.getIntent().getExtras() == null ? substitute.gameName : substitute.getIntent().getExtras().getString("name", substitute.gameName);
  }
}
