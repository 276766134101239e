/*
 * Transfer details that Gson fills from the buid, bmh, cur_kb_bmh_num, bnick and uid keys; every
 * field also has a setter, so callers may build or adjust an instance by hand.
 */
package com.sellavo.play.model.entity.popcorn;

import com.google.gson.annotations.SerializedName;

/**
 * 遛遛-B米花转账信息
 */
public class PopcornInfo {
    @SerializedName("buid")
    private long buid;
    @SerializedName("bmh")
    private int gkBmh;
    /**
     * Same key as TransferResult's kbBmh, so a transfer result's value can be copied in through
     * setKbBmh.
     */
    @SerializedName("cur_kb_bmh_num")
    private int kbBmh;
    @SerializedName("bnick")
    private String nickname;
    @SerializedName("uid")
    private long uid;

    public long getBuid() {
        return buid;
    }

    public int getGkBmh() {
        return gkBmh;
    }

    public int getKbBmh() {
        return kbBmh;
    }

    public String getNickname() {
        return nickname;
    }

    public long getUid() {
        return uid;
    }

    public void setBuid(long buid) {
        this.buid = buid;
    }

    public void setGkBmh(int gkBmh) {
        this.gkBmh = gkBmh;
    }

    public void setKbBmh(int kbBmh) {
        this.kbBmh = kbBmh;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
