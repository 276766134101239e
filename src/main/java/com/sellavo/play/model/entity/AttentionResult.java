package com.sellavo.play.model.entity;

import json.JsonName;

public class AttentionResult {
    /**
     * Read from the relation key and exposed as an int status code.
     */
    @JsonName("relation")
    private int status;

    public int getStatus() {
        return status;
    }
}
