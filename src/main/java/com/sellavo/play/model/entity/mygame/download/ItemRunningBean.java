/*
 * Wraps one GameInfo, fixed at construction, as the header item of the in-progress downloads list.
 */
package com.sellavo.play.model.entity.mygame.download;

import com.sellavo.play.model.entity.GameInfo;

/**
 * 管家-我的游戏-正在下载-head
 */
public class ItemRunningBean {

    private GameInfo gameInfo;

    public ItemRunningBean(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
