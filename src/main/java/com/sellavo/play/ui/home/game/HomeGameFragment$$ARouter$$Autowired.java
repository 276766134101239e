/*
 * ARouter injector that copies the userId argument into a HomeGameFragment, keeping the field's
 * current value when the key is absent.
 */
package com.sellavo.play.ui.home.game;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class HomeGameFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HomeGameFragment substitute = (HomeGameFragment)target;
        // The target's arguments Bundle must be non-null, or this read throws.
        substitute.userId = substitute.getArguments().getLong("userId", substitute.userId);
    }
}
