/*
 * Reserved-game list item: Gson fills GameInfo's fields plus the shelves_time, soon_shelves_time,
 * soon_shelves_not_time and auto_down keys, while isSelected has no key and holds local selection
 * state set through setSelected.
 */
package com.sellavo.play.model.entity.mygame;

import com.google.gson.annotations.SerializedName;

import com.sellavo.play.model.entity.GameInfo;

/**
 * 游戏管家-预约-Item
 */
public class ItemSubscribeBean extends GameInfo {
    @SerializedName("shelves_time")
    private long onlineTime;
    @SerializedName("soon_shelves_time")
    private long soonTime;

    private boolean isSelected;

    @SerializedName("soon_shelves_not_time")
    private String vagueTime;

    /**
     * 自动下载
     */
    @SerializedName("auto_down")
    private boolean autoDownload;

    public long getOnlineTime() {
        return onlineTime;
    }

    public long getSoonTime() {
        return soonTime;
    }

    /**
     * Overrides the GameInfo getter so callers read this class's soon_shelves_not_time value
     * instead.
     */
    @Override
    public String getVagueTime() {
        return vagueTime;
    }

    public boolean isAutoDownload() {
        return autoDownload;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
