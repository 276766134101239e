/*
 * Gson fills the fields from the JSON keys on their annotations. Only read and receive have
 * setters, so every other field stays as parsed. Gson builds the object through the implicit
 * no-argument constructor, so field initializers run before parsing.
 */
package com.sellavo.play.model.entity.message;

import com.google.gson.annotations.SerializedName;
import com.sellavo.play.model.entity.ActionBean;
import com.sellavo.play.model.entity.GameInfo;

/**
 * A game message (update, event, reservation notice) of a game the user follows, plays or
 * reserved. receive is the per-game switch for getting these messages.
 */
public class ItemGameBean {

    @SerializedName("id")
    private long id;

    @SerializedName("gid")
    private long gameId;

    @SerializedName("game")
    private GameInfo game;

    @SerializedName("icon")
    private String icon;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("time")
    private long time;

    /**
     * False when is_read is missing; setRead changes only this object, as when the list marks a
     * message read.
     */
    @SerializedName("is_read")
    private boolean read;

    /**
     * Defaults to true, so a message whose JSON has no is_receive counts as receiving; only an
     * explicit false turns it off.
     */
    @SerializedName("is_receive")
    private boolean receive = true;

    /**
     * Parsed from the key interface; null when the JSON has no such key.
     */
    @SerializedName("interface")
    private ActionBean actionBean;

    public long getId() {
        return id;
    }

    public long getGameId() {
        return gameId;
    }

    public GameInfo getGame() {
        return game;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }

    public ActionBean getActionBean() {
        return actionBean;
    }
}
