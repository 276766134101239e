/*
 * Copies the launching intent's extras into the uid, avatar and nickname fields of a
 * ReportUserActivity when ARouter calls inject on it. Each field keeps its current value when its
 * key is missing. When avatar or nickname ends up null, that is only logged, not rejected.
 */
package com.sellavo.play.ui.report.user;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ReportUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportUserActivity substitute = (ReportUserActivity)target;
    // getLongExtra falls back to the field's current value, so a missing uid leaves the field at 0
    // unless it was set earlier.
    substitute.uid = substitute.getIntent().getLongExtra("uid", substitute.uid);

    // Checking the extras bundle first avoids calling getString on a missing bundle; a missing
    // bundle keeps the current value.
    substitute.avatar = substitute.getIntent().getExtras() == null ? substitute.avatar : substitute.getIntent().getExtras().getString("avatar", substitute.avatar);
    if (null == substitute.avatar) {
      Log.e("ARouter::", "The field 'avatar' is null, in class '" + ReportUserActivity.class.getName() + "!");
    }

    substitute.nickname = substitute.getIntent().getExtras() == null ? substitute.nickname : substitute.getIntent().getExtras().getString("nickname", substitute.nickname);
    if (null == substitute.nickname) {
      Log.e("ARouter::", "The field 'nickname' is null, in class '" + ReportUserActivity.class.getName() + "!");
    }
  }
}
