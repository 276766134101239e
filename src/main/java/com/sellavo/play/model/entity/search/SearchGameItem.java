/*
 * Pairs a game with its search keys and exposes the game's download data through IDownloadInfo, so
 * the item can be used wherever download info is read.
 */
package com.sellavo.play.model.entity.search;

import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.entity.download.IDownloadInfo;

import java.util.List;

public class SearchGameItem implements IDownloadInfo {
    private final GameInfo game;
    private final List<String> keys;

    public SearchGameItem(GameInfo game, List<String> keys) {
        this.game = game;
        this.keys = keys;
    }

    public GameInfo getGame() {
        return game;
    }

    public List<String> getKeys() {
        return keys;
    }

    @Override
    public DownloadBean getDownloadInfo() {
        // Returns null instead of throwing when no game is set, so callers must null-check the
        // result.
        return null != game ? game.getDownloadInfo() : null;
    }
}
