/*
 * Reads an image's width-to-height ratio from a URL whose query is WxH, returning 0 when it can't.
 */
package com.sellavo.play.arch.utils;

import android.text.TextUtils;

public class UrlUtils {

    public static final String refererValue = "https://api.appvendor.example";

    public static float getImageRatio(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        if (!url.contains("?")) {
            return 0;
        }
        String[] split = url.split("\\?");
        String query = split[split.length - 1];
        if (TextUtils.isEmpty(query)) {
            return 0;
        }
        // For "?300x200" this gives 300 / 200 = 1.5. Unparsable parts become 0, and a zero height
        // returns 0.
        split = query.split("x");
        if (split.length == 2) {
            float w = StringUtils.string2int(split[0]);
            float h = StringUtils.string2int(split[1]);
            if (h > 0) {
                return w / h;
            }
        }
        return 0;
    }
}
