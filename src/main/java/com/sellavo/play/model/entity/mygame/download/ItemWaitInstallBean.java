/*
 * Wraps a GameInfo as a waiting-to-install list item.
 */
package com.sellavo.play.model.entity.mygame.download;

import com.sellavo.play.model.entity.GameInfo;

/**
 * 管家-我的游戏-待安装
 */
public class ItemWaitInstallBean {

    private GameInfo gameInfo;

    public ItemWaitInstallBean(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    /**
     * Falls back to an empty string only when gameInfo is null; otherwise it returns whatever
     * GameInfo reports.
     */
    public String getPackageName() {
        if (gameInfo != null) {
            return gameInfo.getPackageName();
        }
        return "";
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
