/*
 * Gson-mapped pop-up description, with a title, a body text and a mode code that stays 0 when
 * switch_mode is absent. CheckResult uses it for both the real-name prompt and the phone-binding
 * prompt.
 */
package com.sellavo.play.model.entity.comment.edit;

import com.google.gson.annotations.SerializedName;

public class DialogInfo {
    @SerializedName("switch_mode")
    private int switchMode;
    @SerializedName("pop_title")
    private String popTitle;
    @SerializedName("pop_desc")
    private String popDesc;

    public String getPopDesc() {
        return popDesc;
    }

    public String getPopTitle() {
        return popTitle;
    }

    public int getSwitchMode() {
        return switchMode;
    }

    public void setPopDesc(String popDesc) {
        this.popDesc = popDesc;
    }

    public void setPopTitle(String popTitle) {
        this.popTitle = popTitle;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }
}
