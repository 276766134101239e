package com.sellavo.play.model.entity.index.coming;

import com.google.gson.annotations.SerializedName;
import com.sellavo.play.model.entity.GameInfo;
import java.io.Serializable;

/**
 * One entry of the coming-soon list: release time (Unix seconds), the day's note and the game;
 * an entry may carry only a date and note, without a game.
 */
public class ComingBean implements Serializable {

    @SerializedName("time")
    private long time;

    @SerializedName("content")
    private String content;

    @SerializedName("game")
    private GameInfo game;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public GameInfo getGame() {
        return game;
    }

    public void setGame(GameInfo game) {
        this.game = game;
    }
}
