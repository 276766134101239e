/*
 * Fills the preview screen's fields from its launch intent. A missing images extra replaces the
 * field's empty-list initializer with null and is logged. Position and the two flags keep their
 * current values when their extras are absent.
 */
package com.sellavo.play.ui.image.preview;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;

public class PreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    PreviewActivity substitute = (PreviewActivity)target;
    substitute.images = (ArrayList<String>)substitute.getIntent().getSerializableExtra("images");
    if (null == substitute.images) {
      Log.e("ARouter::", "The field 'images' is null, in class '" + PreviewActivity.class.getName() + "!");
    }
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.hide = substitute.getIntent().getBooleanExtra("hide", substitute.hide);
    // The download extra feeds hideDownload, so passing true hides the download button.
    substitute.hideDownload = substitute.getIntent().getBooleanExtra("download", substitute.hideDownload);
  }
}
