/*
 * Fills the activity's checkResult field from the launching intent. It looks up a
 * SerializationService through ARouter and parses the "check_result" string extra into a
 * CheckResult. It logs an error when no service exists or when the field is still null afterwards.
 */
package com.sellavo.play.ui.game.comment;

import com.alibaba.android.arouter.launcher.ARouter;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.sellavo.play.model.entity.comment.edit.CheckResult;

public class CommentEditorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentEditorActivity substitute = (CommentEditorActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic CheckResult type at runtime, so the
      // service knows which class to build.
      substitute.checkResult = serializationService.parseObject(substitute.getIntent().getStringExtra("check_result"), new TypeWrapper<CheckResult>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'checkResult' in class 'CommentEditorActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null == substitute.checkResult) {
      Log.e("ARouter::", "The field 'checkResult' is null, in class '" + CommentEditorActivity.class.getName() + "!");
    }
  }
}
