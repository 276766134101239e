/*
 * Copies the launch extras of a report-comment screen into ReportCommentActivity's fields when
 * inject is called on that activity. It reads five int extras and three string extras under the
 * same keys ReportCommentNavigator writes. An absent key leaves the field with the value it
 * already held, and a string that ends up null is only logged, not rejected.
 */
package com.sellavo.play.ui.report.comment;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportCommentActivity substitute = (ReportCommentActivity)target;
    // getIntExtra falls back to the field's current value, so a missing "pid" leaves 0 on a fresh
    // instance instead of throwing.
    substitute.pid = substitute.getIntent().getIntExtra("pid", substitute.pid);
    substitute.fid = substitute.getIntent().getIntExtra("fid", substitute.fid);
    substitute.cid = substitute.getIntent().getIntExtra("cid", substitute.cid);
    substitute.rid = substitute.getIntent().getIntExtra("rid", substitute.rid);
    substitute.fUid = substitute.getIntent().getIntExtra("fUid", substitute.fUid);
    // getExtras() is null when the intent carries no extras at all, so that case is checked first
    // and the field keeps its value.
    substitute.avatar = substitute.getIntent().getExtras() == null ? substitute.avatar : substitute.getIntent().getExtras().getString("avatar", substitute.avatar);
    // Although the field is marked required, a null here only writes an error log, and the
    // activity goes on with a null avatar.
    if (null == substitute.avatar) {
      Log.e("ARouter::", "The field 'avatar' is null, in class '" + ReportCommentActivity.class.getName() + "!");
    }
    substitute.nickname = substitute.getIntent().getExtras() == null ? substitute.nickname : substitute.getIntent().getExtras().getString("nickname", substitute.nickname);
    if (null == substitute.nickname) {
      Log.e("ARouter::", "The field 'nickname' is null, in class '" + ReportCommentActivity.class.getName() + "!");
    }
    substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("content", substitute.content);
    if (null == substitute.content) {
      Log.e("ARouter::", "The field 'content' is null, in class '" + ReportCommentActivity.class.getName() + "!");
    }
  }
}
