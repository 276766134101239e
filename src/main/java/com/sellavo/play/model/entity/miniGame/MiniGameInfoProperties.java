/*
 * Read-only contract exposing a mini game's id, title, icon and download details.
 */
package com.sellavo.play.model.entity.miniGame;

import com.sellavo.play.model.entity.download.DownloadBean;

public interface MiniGameInfoProperties {
    DownloadBean getDownloadInfo();

    long getGameId();

    String getIcon();

    String getTitle();
}
