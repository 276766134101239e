/*
 * Gson-mapped pair of a game id and a boolean status flag, read-only after parsing because it has
 * only getters.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

public class GameStatus {
    @SerializedName("gid")
    private long gid;
    @SerializedName("status")
    private boolean status;

    public long getGid() {
        return gid;
    }

    public boolean isStatus() {
        return status;
    }
}
