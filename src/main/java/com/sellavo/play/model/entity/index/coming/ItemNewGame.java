package com.sellavo.play.model.entity.index.coming;

import com.sellavo.play.model.entity.GameInfo;

/**
 * A game releasing today or later in the coming-soon list. lastIsDate marks the first game under
 * a date row; gamePosition numbers the new games from 1 for the analytics place.
 */
public class ItemNewGame {

    private final GameInfo gameInfo;

    private final boolean lastIsDate;

    private final int gamePosition;

    public ItemNewGame(GameInfo gameInfo, boolean lastIsDate, int gamePosition) {
        this.gameInfo = gameInfo;
        this.lastIsDate = lastIsDate;
        this.gamePosition = gamePosition;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public boolean isLastIsDate() {
        return lastIsDate;
    }

    public int getGamePosition() {
        return gamePosition;
    }
}
