/*
 * Holds a single GameInfo reference given at construction; it has no setter.
 */
package com.sellavo.play.model.entity;

public class GameInfoSimple {

    private GameInfo gameInfo;

    public GameInfoSimple(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
