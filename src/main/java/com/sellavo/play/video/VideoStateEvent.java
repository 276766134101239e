package com.sellavo.play.video;

/**
 * Posted when a list video stops (finished or stopped by the user), so the list can clear the
 * card's autoplay flag.
 */
public class VideoStateEvent {

    private final String link;

    private final boolean stopped;

    public VideoStateEvent(String link, boolean stopped) {
        this.link = link;
        this.stopped = stopped;
    }

    public String getLink() {
        return link;
    }

    public boolean isStopped() {
        return stopped;
    }
}
