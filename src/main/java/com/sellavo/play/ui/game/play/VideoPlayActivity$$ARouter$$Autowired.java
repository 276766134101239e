/*
 * ARouter injector for VideoPlayActivity. It fills url, autoPlay and cover from the launching
 * intent, and keeps each field's current value when the extra is missing.
 */
package com.sellavo.play.ui.game.play;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class VideoPlayActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
        VideoPlayActivity substitute = (VideoPlayActivity)target;
        // getExtras() returns null when the intent has no extras bundle, so the string fields are
        // read only when a bundle exists.
        substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
        // No null guard is needed here, because getBooleanExtra returns the given default when the
        // extra or the whole bundle is missing.
        substitute.autoPlay = substitute.getIntent().getBooleanExtra("auto", substitute.autoPlay);
        substitute.cover = substitute.getIntent().getExtras() == null ? substitute.cover : substitute.getIntent().getExtras().getString("cover", substitute.cover);
    }
}
