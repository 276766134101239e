package com.sellavo.play.video;

/**
 * Posted when the user starts a list video, so the list can start that card and stop the others.
 */
public class VideoLinkEvent {

    private final String link;

    public VideoLinkEvent(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
