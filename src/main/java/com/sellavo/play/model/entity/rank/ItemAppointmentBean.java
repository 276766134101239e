/*
 * Wraps a GameInfo, set at construction, so ranking reservation list items satisfy
 * GameInfoInterfaces and can be handled through that interface.
 */
package com.sellavo.play.model.entity.rank;

import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.index.coming.GameInfoInterfaces;

/**
 * 玩-排行榜-预约列表-游戏bean
 */
public class ItemAppointmentBean implements GameInfoInterfaces {

    private GameInfo mGameInfo;

    public ItemAppointmentBean(GameInfo gameInfo) {
        this.mGameInfo = gameInfo;
    }

    @Override
    public GameInfo getGameInfo() {
        return mGameInfo;
    }
}
