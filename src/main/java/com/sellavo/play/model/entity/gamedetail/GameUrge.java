package com.sellavo.play.model.entity.gamedetail;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Answer of the update-reminder check: whether the user already asked the developer to update
 * this version, and how many users did.
 */
public class GameUrge implements Serializable {

    @SerializedName("gid")
    private long gameId;

    /**
     * True when the user has already sent a reminder for this version.
     */
    @SerializedName("status")
    private boolean check;

    @SerializedName("num")
    private int num;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
