package app.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.channel.ChannelInfo;

/**
 * Distribution channel of this build, read from the manifest meta-data "CHANNEL", and the optional
 * JSON extra info ("CHANNEL_EXTRA") a channel package carries about the game that brought the user.
 */
public final class ChannelManager {

    private static final String DEFAULT_CHANNEL = "official";

    private static String channel;

    private ChannelManager() {
    }

    public static synchronized String getChannel() {
        if (channel == null) {
            String value = readMetaData("CHANNEL");
            channel = TextUtils.isEmpty(value) ? DEFAULT_CHANNEL : value;
        }
        return channel;
    }

    /**
     * The raw extra info, or an empty string for a plain build.
     */
    public static String getExtraInfo() {
        String value = readMetaData("CHANNEL_EXTRA");
        return value == null ? "" : value;
    }

    /**
     * The extra info parsed as a {@link ChannelInfo}, or null when the build carries none.
     */
    public static ChannelInfo getChannelInfo() {
        String extra = getExtraInfo();
        if (TextUtils.isEmpty(extra)) {
            return null;
        }
        return JsonUtils.json2object(extra, ChannelInfo.class);
    }

    private static String readMetaData(String key) {
        Context context = ContextUtils.getContext();
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return null;
            }
            Object value = metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
