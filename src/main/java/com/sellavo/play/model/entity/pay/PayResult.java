/*
 * Payment outcome built either from a game id and an explicit flag, or from a result map.
 */
package com.sellavo.play.model.entity.pay;

import java.util.Map;

/**
 * 支付结果
 */
public class PayResult {
    private long gameId;
    private int message;
    private boolean isSucceed;

    public PayResult(long gameId, boolean isSucceed) {
        this.gameId = gameId;
        this.isSucceed = isSucceed;
    }

    /**
     * Only null-checks the map: any non-null map, even an empty one, marks success, and gameId
     * stays 0.
     */
    public PayResult(Map<String, String> map) {
        if (map == null) {
            return;
        }
        isSucceed = true;
    }

    public int getMessage() {
        return message;
    }

    public boolean isSucceed() {
        return isSucceed;
    }
}
