/*
 * GameInfo with an extra lineCount. It is 0 unless set by the setter or by a JSON key of the same
 * name.
 */
package com.sellavo.play.model.entity;

public class AppointmentOnlineGameInfo extends GameInfo {
    private int lineCount = 0;

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }
}
