/*
 * Throttles rapid calls using one process-wide timestamp shared by every caller, so a call from
 * anywhere resets the window for all callers.
 */
package app.common;

public class ClickThrottle {

    private static long lastCallTime;

    /**
     * 记录本次调用时间
     *
     * @return 距离上次调用是否小于规定时间
     */
    public static synchronized boolean isCalledWithin(int millSecond) {
        long nowTime = System.currentTimeMillis();
        // Every call updates lastCallTime, even when it returns true. With the 800 ms window,
        // calls made 500 ms apart therefore keep returning true.
        boolean isCalled = nowTime - lastCallTime < millSecond;
        lastCallTime = nowTime;
        return isCalled;
    }

    /**
     * 是否快速点击
     */
    public static synchronized boolean isRapidClick() {
        return isCalledWithin(800);
    }
}
