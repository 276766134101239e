/*
 * When ARouter injects FeedbackDetailActivity, this fills the activity's id field from the
 * launching intent's long extra "id".
 */
package com.sellavo.play.ui.feedback.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeedbackDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeedbackDetailActivity substitute = (FeedbackDetailActivity)target;
    // The current id is passed as the default, so the field keeps its value when the intent has no
    // "id" extra.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
