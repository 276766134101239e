package com.sellavo.play.model.entity;

import json.JsonName;

public class FirmAttentionStatus {
    /**
     * The firm id comes from the cid key. status is parsed as a boolean.
     */
    @JsonName("cid")
    private long firmId;

    @JsonName("status")
    private boolean status;

    public long getFirmId() {
        return firmId;
    }

    public boolean getStatus() {
        return status;
    }
}
