/*
 * Wraps a GameInfo as an IDownloadInfo and adds two per-instance flags, auto-click (on by default)
 * and language switching (off by default). It also has two static fields that every instance
 * shares. Download data comes from the wrapped game.
 */
package com.sellavo.play.model.entity;

import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.download.IDownloadInfo;

/**
 * 高速游戏信息
 */
public class GaoSuGameInfo implements IDownloadInfo {

    /**
     * 游戏信息
     */
    private GameInfo gameInfo;
    /**
     * 是否自动执行点击
     */
    private boolean isAutoPerformClick = true;
    /**
     * 是否要切换语言
     */
    private boolean isSwitchLanguage = false;

    /**
     * Static, so one value is shared across all instances and nothing in this class sets or resets
     * it.
     */
    public static String sPrePlace;

    public static  int sApkType;


    public GaoSuGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public boolean isAutoPerformClick() {
        return isAutoPerformClick;
    }

    public void setAutoPerformClick(boolean autoPerformClick) {
        isAutoPerformClick = autoPerformClick;
    }

    public void setSwitchLanguage(boolean switchLanguage) {
        isSwitchLanguage = switchLanguage;
    }

    public boolean isSwitchLanguage() {
        return isSwitchLanguage;
    }

    @Override
    public DownloadBean getDownloadInfo() {
        // Returns null instead of throwing when the wrapped GameInfo is null.
        return gameInfo != null ? gameInfo.getDownloadInfo() : null;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
