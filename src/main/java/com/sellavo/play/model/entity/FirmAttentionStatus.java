/*
 * Gson model of a follow status: a numeric id from the key "cid" and a boolean status.
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

public class FirmAttentionStatus {
    @SerializedName("cid")
    private long firmId;

    @SerializedName("status")
    private boolean status;

    public long getFirmId() {
        return firmId;
    }

    public boolean getStatus() {
        return status;
    }
}
