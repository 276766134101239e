package com.sellavo.play.model.entity.search;

import com.sellavo.play.model.entity.GameInfo;
import com.sellavo.play.model.entity.download.DownloadBean;

/**
 * One search suggestion: the typed keyword (highlighted in the title), the suggested title and
 * either the matching game, shown as the first rich row, or the analytics passthrough.
 */
public class Related {

    private final String keyword;

    private final String title;

    private final GameInfo firstGame;

    private final String passthrough;

    public Related(String keyword, String title, GameInfo firstGame, String passthrough) {
        this.keyword = keyword;
        this.title = title;
        this.firstGame = firstGame;
        this.passthrough = passthrough;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getTitle() {
        return title;
    }

    public GameInfo getFirstGame() {
        return firstGame;
    }

    public String getPassthrough() {
        return passthrough;
    }

    /**
     * The suggested game's download data, null for a plain keyword suggestion.
     */
    public DownloadBean getDownloadInfo() {
        return firstGame == null ? null : firstGame.getDownloadInfo();
    }
}
