package com.sellavo.play.model.entity.gamedetail.detail;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A game event (update, launch, activity) shown in the detail header and the events dialog.
 * time is a Unix time in seconds.
 */
public class GameEvent implements Serializable {

    @SerializedName("id")
    private long id;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("time")
    private long time;

    /**
     * Only an enabled event is shown in the header.
     */
    @SerializedName("open_event")
    private boolean enable;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
