/*
 * Throttles clicks via one static timestamp shared by every caller.
 */
package com.sellavo.play.arch.utils;

import logging.AppLog;

public class ClickUtils {
    private static final long INTERVAL = 500;
    private static long lastClickTime;

    /**
     * 判断点击时间差
     *
     * @return 是否快速操作
     */
    public static synchronized boolean isFast() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < INTERVAL) {
            AppLog.log("点击间隔过短，忽略点击");
            return true;
        }
        // Only accepted clicks move the timestamp; e.g. clicks at 0, 300, 600 ms: 300 is ignored,
        // 600 accepted.
        lastClickTime = time;
        return false;
    }
}
