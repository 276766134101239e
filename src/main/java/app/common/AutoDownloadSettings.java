package app.common;

import com.m4399.download.DownloadConfigKey;
import com.m4399.framework.config.Config;
import com.sellavo.play.AppConfig;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.model.entity.GlobalSetting;

/**
 * Reads the user's switches from the settings pages (KV keys written there, download switches
 * from the download config) and the server switches from the global setting.
 */
public final class AutoDownloadSettings {

    /**
     * Personalised recommendation; nothing turns it off yet, so it defaults to on.
     */
    private static final String KEY_PERSONAL_RECOMMEND = "settings_personal_recommend";

    private AutoDownloadSettings() {
    }

    /**
     * Whether personalised content (guess-you-like, big-data lists, popcorn offers) may be shown.
     */
    public static boolean isEnabled() {
        return KVUtils.get().getBoolean(KEY_PERSONAL_RECOMMEND, true);
    }

    public static boolean isBigDataEnabled() {
        return isEnabled();
    }

    /**
     * The mall sign-in entry shows only when the server sent its address.
     */
    public static boolean isSignInEnabled() {
        GlobalSetting setting = AppConfig.globalSetting;
        return setting != null && setting.getSignUrl() != null;
    }

    public static boolean isRecentPlay() {
        return KVUtils.get().getBoolean("settings_recent_play", true);
    }

    public static boolean isRecentlyEnabled() {
        return isRecentPlay();
    }

    public static boolean isCustomPushEnabled() {
        return KVUtils.get().getBoolean("settings_custom_push", true);
    }

    /**
     * The download page stores the switch inverted: true means the user turned progress off.
     */
    public static boolean isProgressNotification() {
        return !KVUtils.get().getBoolean("progress_notifications_switch", false);
    }

    public static boolean isDownloadNotifyEnabled() {
        return isProgressNotification();
    }

    public static boolean isNotificationOn() {
        return isProgressNotification();
    }

    public static boolean isAutoDownloadUpdate() {
        return readBoolean(DownloadConfigKey.IS_AUTO_DOWNLOAD_UPDATE_GAME);
    }

    public static boolean isAutoDownloadEnabled() {
        return isAutoDownloadUpdate();
    }

    public static boolean isAutoClearPackage() {
        return readBoolean(DownloadConfigKey.IS_PACKAGE_AUTOCLEAR);
    }

    public static boolean isWifiDownload() {
        return readBoolean(DownloadConfigKey.IS_WIFI_DOWNLOAD);
    }

    private static boolean readBoolean(DownloadConfigKey key) {
        Object value = Config.getValue(key);
        return value instanceof Boolean && (Boolean) value;
    }
}
