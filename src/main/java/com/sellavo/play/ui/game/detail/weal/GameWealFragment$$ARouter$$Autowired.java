/*
 * ARouter injector for GameWealFragment. inject casts the target and copies the gameId and url
 * arguments into its fields. Each field keeps its current value when its argument is absent.
 * getArguments() must be non-null here, which navigation through the builder ensures.
 */
package com.sellavo.play.ui.game.detail.weal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class GameWealFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
        GameWealFragment substitute = (GameWealFragment)target;
        substitute.gameId = substitute.getArguments().getLong("gameId", substitute.gameId);
        substitute.url = substitute.getArguments().getString("url", substitute.url);
    }
}
