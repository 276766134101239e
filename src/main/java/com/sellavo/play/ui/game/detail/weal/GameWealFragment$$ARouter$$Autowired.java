package com.sellavo.play.ui.game.detail.weal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class GameWealFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = a2.a_2.d().h(SerializationService.class);
        GameWealFragment substitute = (GameWealFragment)target;
        substitute.gameId = substitute.E().getLong("gameId", substitute.gameId);
        substitute.url = substitute.E().getString("url", substitute.url);
    }
}
