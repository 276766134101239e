/*
 * Gson model holding one integer status, read from the JSON key "relation".
 */
package com.sellavo.play.model.entity;

import com.google.gson.annotations.SerializedName;

public class AttentionResult {
    @SerializedName("relation")
    private int status;

    public int getStatus() {
        return status;
    }
}
