package com.sellavo.play.model.entity;

import pc.c_2;

public class GameStatus {
    @c_2("gid")
    private long gid;
    @c_2("status")
    private boolean status;

    /**
     * There is no setter or constructor, so gid defaults to 0 and status to false.
     */
    public long getGid() {
        return gid;
    }

    public boolean isStatus() {
        return status;
    }
}
