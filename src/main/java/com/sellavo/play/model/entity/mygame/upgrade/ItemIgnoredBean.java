/*
 * Ignored-update list item: a DownloadBean fixed at construction plus an isOpen flag that starts
 * false and changes only through setOpen.
 */
package com.sellavo.play.model.entity.mygame.upgrade;

import com.sellavo.play.model.entity.download.DownloadBean;

/**
 * 玩 游戏管家-可更新-忽略更新-Item
 */
public class ItemIgnoredBean {

    private DownloadBean downloadInfo;

    private boolean isOpen;

    public ItemIgnoredBean(DownloadBean downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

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
