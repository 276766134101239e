/*
 * Copies launch extras into a CategoryConfigActivity passed as the target, using the keys named in
 * its annotations. The id and title keep their current field values when the extra is missing,
 * while the big-data field is always overwritten.
 */
package com.sellavo.play.ui.category.config;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;

public class CategoryConfigActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CategoryConfigActivity substitute = (CategoryConfigActivity)target;
    // With no "categoryId" extra, the current field value is kept, so a fresh activity stays at 0.
    substitute.categoryId = substitute.getIntent().getIntExtra("categoryId", substitute.categoryId);
    // A missing extras bundle leaves the title unchanged; so does a bundle without "title".
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    // Becomes null when the extra is absent; a Serializable of another type under this key makes
    // the cast throw ClassCastException.
    substitute.bigDataInfo = (BigDataInfo)substitute.getIntent().getSerializableExtra("bigDataInfo");
  }
}
