/*
 * Transfer response holding one count, read from cur_kb_bmh_num, the same key that PopcornInfo
 * maps to kbBmh.
 */
package com.sellavo.play.model.entity.popcorn;

import com.google.gson.annotations.SerializedName;

/**
 * 玩（遛遛）-B米花转账结果
 */
public class TransferResult {
    /**
     * 提交后剩余的B米花
     */
    @SerializedName("cur_kb_bmh_num")
    private int kbBmh;

    public int getKbBmh() {
        return kbBmh;
    }

    public void setKbBmh(int kbBmh) {
        this.kbBmh = kbBmh;
    }
}
