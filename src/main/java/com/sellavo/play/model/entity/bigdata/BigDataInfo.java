/*
 * Gathers the parameters shared by tracking events: an event name, the current and previous place
 * with their positions, and game attributes. Game attributes arrive through setGameInfoProperties,
 * which each constructor taking IGameInfoProperties calls after storing its place fields. That
 * method copies the mini-game flag first and then routes the tag string to tagsStr or miniTagsStr
 * according to it. The class also implements IGameInfoProperties, so one instance can feed
 * another's setGameInfoProperties, while the copy constructor carries over a fixed subset of
 * fields under a new event name.
 */
package com.sellavo.play.model.entity.bigdata;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 记录相同埋点需要的参数
 * 如果需要新增字段 {@link #BigDataInfo(String, BigDataInfo)}也需要处理
 *
 */
public class BigDataInfo implements IGameInfoProperties, Serializable {
    private String eventName;
    private long   gameId;
    private String prePlace;
    private int    prePlacePos   = 0;
    private String place;
    private int    placePos      = 0;
    private String passThrough;
    private String server;
    private int    tagId;
    private String tagTitle;
    private String searchKeyWord;
    /**
     * tagsStr and miniTagsStr start as "", but setTags(null) resets both to null, so readers can
     * see either value.
     */
    private String tagsStr = "";
    private Long   developerId;
    private String developerName;
    private String miniTagsStr    = "";
    private long   miniGameClassifyId;
    private Boolean isMiniGame     = false;
    private String language;

    public BigDataInfo() {

    }

    /**
     * Returns early on null and leaves every field untouched. isMiniGame is assigned before
     * setTags runs because setTags reads it to pick its target: for a mini game with tags "a,b",
     * miniTagsStr becomes "a,b" and tagsStr keeps its previous value.
     */
    public void setGameInfoProperties(IGameInfoProperties properties) {
        if (properties == null) return;
        gameId = properties.getGameId();
        server = properties.getServer();
        isMiniGame = properties.getIsMiniGame();
        setTags(properties);
        // Fills passThrough only while it is null or empty, so a value set earlier by
        // setPassThrough or a previous call is kept. Calling this twice with different sources
        // keeps the first non-empty value.
        if (TextUtils.isEmpty(passThrough)) passThrough = properties.getPassThrough();
    }

    /**
     * Writes only one of the two tag fields per call, so flipping isMiniGame and calling again
     * leaves the earlier value in the other field. A null argument sets both to null, a case
     * setGameInfoProperties never reaches because it returns first on null.
     */
    public void setTags(IGameInfoProperties properties) {
        if (properties == null) {
            tagsStr = null;
            miniTagsStr = null;
            return;
        }
        if (isMiniGame) {
            miniTagsStr = properties.getTagsStr();
        } else {
            tagsStr = properties.getTagsStr();
        }
    }

    /**
     * Stores the place fields first, then lets the properties fill the game attributes; null
     * properties leave those at their defaults.
     */
    public BigDataInfo(String place, int placePos, IGameInfoProperties properties) {
        this.place = place;
        this.placePos = placePos;
        setGameInfoProperties(properties);
    }

    /**
     * Does the same for the previous place. Putting properties first keeps this overload distinct
     * from the (String, int, IGameInfoProperties) one.
     */
    public BigDataInfo(IGameInfoProperties properties, String prePlace, int prePlacePos) {
        this.prePlace = prePlace;
        this.prePlacePos = prePlacePos;
        setGameInfoProperties(properties);
    }

    public BigDataInfo(String eventName, IGameInfoProperties properties) {
        this.eventName = eventName;
        setGameInfoProperties(properties);
    }

    public BigDataInfo(String eventName, IGameInfoProperties properties, String prePlace, int prePlacePos) {
        this.eventName = eventName;
        this.prePlace = prePlace;
        this.prePlacePos = prePlacePos;
        setGameInfoProperties(properties);
    }

    public BigDataInfo(String eventName, String place) {
        this.eventName = eventName;
        this.place = place;
    }

    /**
     * Sets only the previous place, so gameId stays 0 and both tag strings stay "".
     */
    public BigDataInfo(String prePlace, int prePlacePos) {
        this.prePlace = prePlace;
        this.prePlacePos = prePlacePos;
    }

    public BigDataInfo(String eventName, String place, int placePos, String prePlace, int prePlacePos) {
        this.eventName = eventName;
        this.place = place;
        this.placePos = placePos;
        this.prePlace = prePlace;
        this.prePlacePos = prePlacePos;
    }

    public BigDataInfo(String place, int placePos, String prePlace, int prePlacePos) {
        this.place = place;
        this.placePos = placePos;
        this.prePlace = prePlace;
        this.prePlacePos = prePlacePos;
    }

    /**
     * Takes gameId directly without properties, so server, tags and passThrough stay unset.
     */
    public BigDataInfo(long gameId, String place, int placePos) {
        this.gameId = gameId;
        this.place = place;
        this.placePos = placePos;
    }

    /**
     * Copies place, previous place, gameId, server, isMiniGame, tagsStr and passThrough from
     * another. miniTagsStr and the tag, search, developer, classify and language fields keep their
     * defaults.
     */
    public BigDataInfo(String eventName, BigDataInfo another) {
        this.eventName = eventName;
        this.place = another.getPlace();
        this.placePos = another.getPlacePos();
        this.prePlace = another.getPrePlace();
        this.prePlacePos = another.getPrePlacePos();
        this.gameId = another.getGameId();
        this.server = another.getServer();
        this.isMiniGame = another.getIsMiniGame();
        this.tagsStr = another.getTagsStr();
        this.passThrough = another.getPassThrough();
    }

    public Long getDeveloperId() {
        return developerId;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getEventName() {
        return eventName;
    }

    @Override public long getGameId() {
        return gameId;
    }

    @Override public boolean getIsMiniGame() {
        return isMiniGame;
    }

    public String getLanguage() {
        return language;
    }

    public long getMiniGameClassifyId() {
        return miniGameClassifyId;
    }

    public String getMiniTagsStr() {
        return miniTagsStr;
    }

    @Override public String getPassThrough() {
        return passThrough;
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

    public String getSearchKeyWord() {
        return searchKeyWord;
    }

    @Override public String getServer() {
        return server;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    @Override public String getTagsStr() {
        return tagsStr;
    }

    public void setDeveloperId(Long developerId) {
        this.developerId = developerId;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setIsMiniGame(Boolean miniGame) {
        isMiniGame = miniGame;
    }

    public void setMiniGameClassifyId(long miniGameClassifyId) {
        this.miniGameClassifyId = miniGameClassifyId;
    }

    public void setPassThrough(String passThrough) {
        this.passThrough = passThrough;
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

    public void setSearchKeyWord(String searchKeyWord) {
        this.searchKeyWord = searchKeyWord;
    }

    /**
     * Turns null into "", whereas setGameInfoProperties stores the server value as received.
     */
    public void setServer(String server) {
        this.server = server == null ? "" : server;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    @Override public String toString() {
        return "BigDataInfo{" +
                       "eventName='" + eventName + '\'' +
                       ", gameId=" + gameId +
                       ", prePlace='" + prePlace + '\'' +
                       ", prePlacePos=" + prePlacePos +
                       ", place='" + place + '\'' +
                       ", placePos=" + placePos +
                       ", passThrough='" + passThrough + '\'' +
                       ", server='" + server + '\'' +
                       ", tagsStr='" + tagsStr + '\'' +
                       ", searchKeyWord='" + searchKeyWord + '\'' +
                       ", tagId=" + tagId +
                       ", tagTitle='" + tagTitle + '\'' +
                       ", developerId=" + developerId +
                       ", developerName='" + developerName + '\'' +
                       ", miniTagsStr='" + miniTagsStr + '\'' +
                       ", miniGameClassifyId='" + miniGameClassifyId + '\'' +
                       ", isMiniGame='" + isMiniGame + '\'' +
                       '}';
    }
}
