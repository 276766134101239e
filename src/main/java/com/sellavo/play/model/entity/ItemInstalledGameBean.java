/*
 * Maps one installed-game list entry from JSON, holding the nested game and its play time, with
 * getters that turn missing values into empty strings.
 */
package com.sellavo.play.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ItemInstalledGameBean {
    @SerializedName("game")
    private GameInfo gameInfo;
    @SerializedName("play_time")
    private String playTime;

    public String getPackageName() {
        // Checks both the game and its download info, so a missing part yields "" instead of a
        // NullPointerException, and a null or empty package name also yields "".
        if (gameInfo != null && gameInfo.getDownloadInfo() != null) {
            String packageName = gameInfo.getDownloadInfo().getPackageName();
            return !TextUtils.isEmpty(packageName) ? packageName : "";
        }
        return "";
    }

    public String getPlayTime() {
        // Normalises the field in place: null or "0" becomes "" and stays that way on later calls,
        // so a zero play time shows as blank.
        if (this.playTime == null || "0".equals(this.playTime)) {
            this.playTime = "";
        }
        return this.playTime;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }
}
