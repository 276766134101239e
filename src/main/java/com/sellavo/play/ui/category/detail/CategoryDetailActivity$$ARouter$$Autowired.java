/*
 * Fills a CategoryDetailActivity's fields from its launch extras. The ids and title keep their
 * current values when the extras are missing, and the big-data field is always overwritten.
 */
package com.sellavo.play.ui.category.detail;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

public class CategoryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CategoryDetailActivity substitute = (CategoryDetailActivity)target;
    // With no extras bundle at all, the ids keep their current value, which is null on a fresh
    // activity.
    substitute.categoryIds = substitute.getIntent().getExtras() == null ? substitute.categoryIds : substitute.getIntent().getExtras().getString("categoryIds", substitute.categoryIds);
    // Reads the key "titles", not "title"; this matches the key the detail builder writes.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("titles", substitute.title);
    // Null when absent; another Serializable type under this key throws ClassCastException.
    substitute.bigDataInfo = (BigDataInfo)substitute.getIntent().getSerializableExtra("bigDataInfo");
  }
}
