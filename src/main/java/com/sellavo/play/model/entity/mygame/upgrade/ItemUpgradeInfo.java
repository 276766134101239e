/*
 * Updatable-game list item that exposes its DownloadBean through IDownloadInfo, so code written
 * against that interface can handle it; isOpen is local state, false until setOpen changes it.
 */
package com.sellavo.play.model.entity.mygame.upgrade;

import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.download.IDownloadInfo;

/**
 * 玩 游戏管家-可更新-Item
 */
public class ItemUpgradeInfo implements IDownloadInfo {

    private DownloadBean downloadInfo;

    private boolean isOpen;

    public ItemUpgradeInfo(DownloadBean downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public DownloadBean getDownloadInfo() {
        return downloadInfo;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
