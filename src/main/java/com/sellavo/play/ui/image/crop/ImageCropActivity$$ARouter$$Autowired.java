/*
 * Copies the crop screen's launch extras from the activity's intent into its fields. A missing
 * path is logged but does not stop injection. When their extras are absent, the two booleans and
 * the target keep the values they already had.
 */
package com.sellavo.play.ui.image.crop;

import android.net.Uri;
import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ImageCropActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    ImageCropActivity substitute = (ImageCropActivity)target;
    substitute.path = (Uri) substitute.getIntent().getParcelableExtra("path");
    if (null == substitute.path) {
      Log.e("ARouter::", "The field 'path' is null, in class '" + ImageCropActivity.class.getName() + "!");
    }
    substitute.circle = substitute.getIntent().getBooleanExtra("circle", substitute.circle);
    substitute.camera = substitute.getIntent().getBooleanExtra("camera", substitute.camera);
    // getExtras() is null when the intent carries no extras at all, so target then keeps its value
    // and the chained getString call would otherwise throw NullPointerException.
    substitute.target = substitute.getIntent().getExtras() == null ? substitute.target : substitute.getIntent().getExtras().getString("target", substitute.target);
  }
}
