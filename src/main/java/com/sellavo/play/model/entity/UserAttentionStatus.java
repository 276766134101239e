/*
 * Read-only Gson record pairing the user id under "vuid" with an int status under "status". Both
 * are 0 when absent.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

public class UserAttentionStatus {

    @SerializedName("vuid")
    private long userId;

    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }

    public long getUserId() {
        return userId;
    }
}
