package com.sellavo.play.model.entity.index.coming;

/**
 * Date row of the coming-soon list: the day (Unix seconds) and its note.
 */
public class ItemDateBean {

    private final long time;

    private final String content;

    public ItemDateBean(long time, String content) {
        this.time = time;
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
