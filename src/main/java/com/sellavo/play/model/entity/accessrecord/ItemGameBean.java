/*
 * Pairs a HistoryEntry with its GameInfo for one list row and implements IDownloadInfo by
 * delegating to the game. Both are fixed at construction; only the selected flag changes, and it
 * starts false.
 */
package com.sellavo.play.model.entity.accessrecord;

import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.download.IDownloadInfo;

import app.history.HistoryEntry;

/**
 * 个人中心-游戏被动态
 *
 */
public class ItemGameBean implements IDownloadInfo {

    private HistoryEntry accessRecord;
    private boolean isSelected;

    private GameInfo gameInfo;

    public ItemGameBean(HistoryEntry accessRecord, GameInfo gameInfo) {
        this.accessRecord = accessRecord;
        this.gameInfo = gameInfo;
    }

    @Override
    public DownloadBean getDownloadInfo() {
        // A null GameInfo yields null rather than an exception.
        return gameInfo != null ? gameInfo.getDownloadInfo() : null;
    }

    public HistoryEntry getAccessRecord() {
        return accessRecord;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
