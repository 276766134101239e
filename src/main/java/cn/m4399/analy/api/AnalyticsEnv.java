package cn.m4399.analy.api;

/**
 * Runtime environment reported with the events: the user agent and the app's environment name.
 */
public class AnalyticsEnv {
    public String userAgent;
    public String appEnv;

    /**
     * Empty values until set, so the reports carry "" rather than null.
     */
    public AnalyticsEnv() {
        this.userAgent = "";
        this.appEnv = "";
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getAppEnv() {
        return appEnv;
    }

}
