/*
 * Checks the initializer before the SDK starts. A missing context, mediaId or channelId throws
 * InitializeException, checked in that order, so the first problem found is reported. A custom
 * event URL and a missing READ_PHONE_STATE grant only log and do not stop initialization.
 */
package cn.m4399.analy;

import android.Manifest;
import android.content.pm.PackageManager;

import cn.m4399.analy.api.MobileAnalytics;
import cn.m4399.analy.model.exception.InitializeException;

/**
 * Custom the init parameters validations.
 */
public class InitValidator {

    public static void validate(MobileAnalytics.Initializer config) {
        if (config.getAppContext() == null) {
            throw new InitializeException("arg Context must not be null, please check...");
        }

        // Null and empty ids are rejected alike.
        if (config.getMedia().getMediaId() == null || config.getMedia().getMediaId().isEmpty()) {
            throw new InitializeException("Config of 'mediaId' must not be null or empty, please check...");
        }
        if (config.getMedia().getChannelId() == null || config.getMedia().getChannelId().isEmpty()) {
            throw new InitializeException("Config of 'channelId' must not be null or empty, please check...");
        }

        final String eventUrl = config.getOptions().getCustomEventUrl();
        if (StringUtils.isNotEmpty(eventUrl)) {
            Logger.warn("warning : use custom eventUrl " + eventUrl);
        }

        // A denied READ_PHONE_STATE grant is logged at debug level only, and validation still
        // completes.
        if (androidx.core.content.ContextCompat.checkSelfPermission(config.getAppContext(), Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED) {
            Logger.debug("warning : permission 'READ_PHONE_STATE' do not grant, some basic property may missing ...");
        }
    }
}
