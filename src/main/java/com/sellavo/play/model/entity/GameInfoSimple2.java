/*
 * Wraps one GameInfo and implements IDownloadInfo by forwarding to its download block.
 */
package com.sellavo.play.model.entity;

import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.download.IDownloadInfo;

public class GameInfoSimple2 implements IDownloadInfo {

    private GameInfo gameInfo;

    public GameInfoSimple2(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    @Override
    public DownloadBean getDownloadInfo() {
        // Returns null, instead of throwing, when the object was constructed with a null GameInfo.
        return gameInfo != null ? gameInfo.getDownloadInfo() : null;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
