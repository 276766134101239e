package cn.m4399.analy.api;

/**
 * User identity.
 */
public class AnalyticsUser {
    public String uid;
    public String vid;

    /**
     * Constructor to initialize UID and VID.
     *
     * @param uid The user ID in current app.
     * @param vid The visitor ID.
     */
    public AnalyticsUser(String uid, String vid) {
        this.uid = uid;
        this.vid = vid;
    }

    /**
     * Constructor to initialize UID and VID with empty values.
     */
    public AnalyticsUser() {
        // Only this constructor gives empty strings; the other constructor and withUid/withVid
        // store whatever is passed, including null.
        this.uid = "";
        this.vid = "";
    }

    public String getUid() {
        return uid;
    }

    public String getVid() {
        return vid;
    }

    /**
     * Set UID locally.
     *
     * @param uid The user ID.
     * @return user
     */
    public AnalyticsUser withUid(String uid) {
        this.uid = uid;
        return this;
    }

    /**
     * Set VID locally.
     *
     * @param vid The visitor ID.
     * @return user
     */
    public AnalyticsUser withVid(String vid) {
        this.vid = vid;
        return this;
    }
}
