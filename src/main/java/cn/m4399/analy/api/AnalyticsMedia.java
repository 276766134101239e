package cn.m4399.analy.api;

/**
 * Media identity: the media (app) id given by the analytics platform and the release channel.
 */
public class AnalyticsMedia {
    public String mediaId;
    public String channelId;

    public String getMediaId() {
        return mediaId;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Set the media ID.
     *
     * @param mediaId The media ID.
     * @return media
     */
    public AnalyticsMedia withMediaId(String mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    /**
     * Set the channel ID.
     *
     * @param channelId The channel ID.
     * @return media
     */
    public AnalyticsMedia withChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }
}
