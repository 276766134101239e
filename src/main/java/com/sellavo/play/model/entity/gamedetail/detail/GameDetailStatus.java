/*
 * Holds one game's status for the current user as Gson parses it from the JSON keys named on each
 * field. The class is Serializable and every field is a primitive, so the whole object can travel
 * in serialized form. A key missing from the JSON leaves the Java default: false for each flag and
 * 0 for gid and play_time. Each setter only overwrites its own field, so a local change stays
 * until the object is replaced.
 */
package com.sellavo.play.model.entity.gamedetail.detail;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The signed-in user's relation to a game on the detail page: follow, collect, reservation,
 * auto download, purchase and play time (seconds).
 */
public class GameDetailStatus implements Serializable {

    /**
     * Read from the key gid, so renaming the field keeps parsing working but changing the
     * annotation does not.
     */
    @SerializedName("gid")
    private long gameId;

    @SerializedName("follow")
    private boolean follow;

    @SerializedName("collect")
    private boolean collect;

    @SerializedName("appointment")
    private boolean appointment;

    @SerializedName("auto_down")
    private boolean autoDownload;

    @SerializedName("purchased")
    private boolean purchased;

    @SerializedName("play_time")
    private long playTime;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isAppointment() {
        return appointment;
    }

    public void setAppointment(boolean appointment) {
        this.appointment = appointment;
    }

    public boolean isAutoDownload() {
        return autoDownload;
    }

    public void setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }
}
