/*
 * Builds the User-Agent from the fixed app version, device model, Android release, screen size and
 * network type, then escapes every character outside printable ASCII so the value can be used in
 * an HTTP header.
 */
package app.network;

import android.os.Build;

import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.arch.utils.PhoneUtils;

/**
 * 构建 UA 工具类
 */
public class UserAgent {

    /**
     * 构建 UA
     */
    public static String getUserAgent() {
        StringBuilder ua = new StringBuilder();
        ua.append("AndNovaApp/");
        ua.append("1.1.6.17");
        ua.append("(android;").append(Build.MODEL).append(";")
                .append(Build.VERSION.RELEASE).append(";")
                .append(PhoneUtils.getDeviceWidth())
                .append("x")
                .append(PhoneUtils.getDeviceHeight())
                .append(";")
                .append(NetUtils.getNetworkType(ContextUtils.getContext()))
                .append(")");
        return escapeNonAscii(ua.toString());
    }

    /**
     * 将 UA 中的非 ASCII 字符以 Unicode 方式转义
     */
    private static String escapeNonAscii(String input) {
        StringBuilder filtered = new StringBuilder();
        int len = input.length();
        for (int i = 0; i < len; i++) {
            char c = input.charAt(i);
            if (c > 0x1F && c < 0x7f) {
                filtered.append(c);
            } else {
                filtered.append(String.format("\\u%04x", (int) c));
            }
        }
        return filtered.toString();
    }
}
