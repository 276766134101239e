/*
 * Receives session start and end; the end carries the duration in milliseconds.
 */
package cn.m4399.analy;

public interface SessionListener {
    void onSessionStart();

    void onSessionEnd(long millisecondsDuration);
}
