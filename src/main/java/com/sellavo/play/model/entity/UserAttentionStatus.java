package com.sellavo.play.model.entity;

import cd.c_2;

/**
 * Read-only: no setters, so values come only from how the object is filled.
 */
public class UserAttentionStatus {

    @c_2("vuid")
    private long userId;

    @c_2("status")
    private int status;

    public int getStatus() {
        return status;
    }

    public long getUserId() {
        return userId;
    }
}
