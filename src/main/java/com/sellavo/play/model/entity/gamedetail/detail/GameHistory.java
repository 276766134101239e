package com.sellavo.play.model.entity.gamedetail.detail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One update-log entry: version, Unix time in seconds and the change text. The detail page shows
 * the latest one (with a link to older ones when isHistory is set); the history dialog lists
 * them. translateContent and the flags after it are view state.
 */
public class GameHistory implements Serializable {

    @SerializedName("id")
    private long id;

    @SerializedName("version")
    private String version;

    @SerializedName("content")
    private String content;

    @SerializedName("time")
    private long time;

    /**
     * Whether older versions exist, which shows the history link.
     */
    @SerializedName("is_history")
    private boolean isHistory;

    private transient String translateContent;

    private transient boolean translated;

    private transient boolean expand;

    private transient boolean showOriginalText = true;

    public long getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public String getTranslateContent() {
        return translateContent;
    }

    public void setTranslateContent(String translateContent) {
        this.translateContent = translateContent;
    }

    public boolean isTranslated() {
        return translated;
    }

    public void setTranslated(boolean translated) {
        this.translated = translated;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isShowOriginalText() {
        return showOriginalText;
    }

    public void setShowOriginalText(boolean showOriginalText) {
        this.showOriginalText = showOriginalText;
    }
}
