/*
 * Installed-game list item that Gson fills from the game and play_time keys.
 */
package com.sellavo.play.model.entity.mygame.installed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.GameInfo;

/**
 * 管家-已安装的游戏
 */
public class ItemInstalledGameBean {
    @SerializedName("game")
    private GameInfo gameInfo;
    @SerializedName("play_time")
    private String playTime;

    /**
     * Uses the download info's name, or an empty string if gameInfo, its download info or the name
     * is null or empty.
     */
    public String getPackageName() {
        if (gameInfo != null && gameInfo.getDownloadInfo() != null) {
            String packageName = gameInfo.getDownloadInfo().getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                return packageName;
            }
        }
        return "";
    }

    public String getPlayTime() {
        // Null or "0" is replaced by an empty string and saved back to the field.
        if (playTime == null || "0".equals(playTime)) {
            playTime = "";
        }
        return playTime;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }
}
