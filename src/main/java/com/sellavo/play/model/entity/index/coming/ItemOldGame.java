package com.sellavo.play.model.entity.index.coming;

import com.sellavo.play.model.entity.GameInfo;

/**
 * An already released game in the coming-soon list; gamePosition numbers these games from 1.
 */
public class ItemOldGame {

    private final GameInfo gameInfo;

    private final int gamePosition;

    public ItemOldGame(GameInfo gameInfo, int gamePosition) {
        this.gameInfo = gameInfo;
        this.gamePosition = gamePosition;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public int getGamePosition() {
        return gamePosition;
    }
}
