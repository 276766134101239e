/*
 * Groups a game list with an integer type, a title and a Card. The list is stored as given, and
 * every field except umengId is final.
 */
package com.sellavo.play.model.entity;

import java.util.List;

public class GameSet {
    private final int type;

    private final String title;

    private final Card card;

    private final List<GameInfo> gameInfos;

    /**
     * Not final; it stays null when the four-argument constructor is used.
     */
    private String umengId;

    public GameSet(int type, String title, Card card, List<GameInfo> gameInfos) {
        this.type = type;
        this.title = title;
        this.card = card;
        this.gameInfos = gameInfos;
    }

    /**
     * Same as the four-argument constructor, but it also sets umengId.
     */
    public GameSet(int type, String title, Card card, List<GameInfo> gameInfos, String umengId) {
        this.type = type;
        this.title = title;
        this.card = card;
        this.gameInfos = gameInfos;
        this.umengId = umengId;
    }

    public Card getCard() {
        return card;
    }

    public List<GameInfo> getGameInfos() {
        return gameInfos;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUmengId() {
        return umengId;
    }
}
