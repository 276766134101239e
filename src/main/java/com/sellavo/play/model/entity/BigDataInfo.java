/*
 * Holds one record of a game's current place and the place it came from, each with a position,
 * plus an optional event name, and is Serializable so the whole record can be passed on. Each
 * constructor fills only its own subset of fields; the others keep their defaults until a setter
 * changes them, and toString prints all six fields.
 */
package com.sellavo.play.model.entity;

import java.io.Serializable;

public class BigDataInfo implements Serializable {
    private long gameId;
    private String prePlace;
    /**
     * Positions default to 1, not 0, so a record built without a position still reports 1.
     */
    private int prePlacePos = 1;
    private String place;
    private int placePos = 1;
    private String eventName;

    /**
     * Sets the current place only: prePlace and eventName stay null and prePlacePos stays 1.
     */
    public BigDataInfo(long gameId, String place, int placePos) {
        this.gameId = gameId;
        this.place = place;
        this.placePos = placePos;
    }

    /**
     * Sets only the previous place, so gameId is 0, place is null and placePos is 1 unless setters
     * fill them.
     */
    public BigDataInfo(String prePlace, int prePlacePos) {
        this.prePlace = prePlace;
        this.prePlacePos = prePlacePos;
    }

    /**
     * Fills the previous place plus the event name and game id, while place stays null and
     * placePos stays 1.
     */
    public BigDataInfo(String eventName, long gameId, String prePlace, int prePlacePos) {
        this.eventName = eventName;
        this.prePlace = prePlace;
        this.prePlacePos = prePlacePos;
        this.gameId = gameId;
    }

    public String getEventName() {
        return eventName;
    }

    public long getGameId() {
        return gameId;
    }

    public String getPlace() {
        return place;
    }

    public int getPlacePos() {
        return placePos;
    }

    public String getPrePlace() {
        return prePlace;
    }

    public int getPrePlacePos() {
        return prePlacePos;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPlacePos(int placePos) {
        this.placePos = placePos;
    }

    public void setPrePlace(String prePlace) {
        this.prePlace = prePlace;
    }

    public void setPrePlacePos(int prePlacePos) {
        this.prePlacePos = prePlacePos;
    }

    @Override
    public String toString() {
        return "BigDataInfo{" +
                "eventName='" + eventName + '\'' +
                ", gameId=" + gameId +
                ", prePlace='" + prePlace + '\'' +
                ", prePlacePos=" + prePlacePos +
                ", place='" + place + '\'' +
                ", placePos=" + placePos +
                '}';
    }
}
