package app.event;

import app.history.AppInfo;

/**
 * Carries the app record that was just saved to the local database.
 */
public class AppInfoEvent {
    private final AppInfo appInfo;

    public AppInfoEvent(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
