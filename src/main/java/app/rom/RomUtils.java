/*
 * Detects the device's ROM or maker: the Flyme and MIUI checks read Android system properties
 * through getSystemProperty, which runs the getprop command, while the Huawei, LG, OPPO and Sony
 * checks search the upper-cased Build.MANUFACTURER. The checks share no state and can be called in
 * any order.
 */
package app.rom;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 用于判断rom类型的工具类，例如flyme
 */
public class RomUtils {

    /**
     * Flyme
     */
    public static boolean isFlyme() {
        String property = getSystemProperty("ro.build.display.id");
        // A null result, from a failed read, counts as not Flyme, as does an empty one.
        if (TextUtils.isEmpty(property)) {
            return false;
        } else {
            return property.toLowerCase().contains("flyme");
        }
    }

    public static String getSystemProperty(String propertyKey) {
        BufferedReader input = null;
        try {
            // Starts a child process "getprop <key>" and keeps only the first line of its output;
            // readLine gives null if there is none.
            Process p = Runtime.getRuntime().exec("getprop " + propertyKey);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            String result = input.readLine();
            // The finally block closes the reader again so that it is also released when readLine
            // throws.
            input.close();
            return result;
        } catch (IOException ex) {
            Log.e("RomUtils", "Unable to read sysprop " + propertyKey, ex);
            // The null return is treated as an absent property by isFlyme and isMiui.
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Log.e("RomUtils", "Exception while closing InputStream", e);
                }
            }
        }
    }

    /**
     * 华为
     */
    public static boolean isHuawei() {
        return Build.MANUFACTURER.toUpperCase().contains("HUAWEI");
    }

    /**
     * LG
     */
    public static boolean isLg() {
        // This is a substring test, so a maker string of "lge" (upper-cased to "LGE") also matches
        // "LG".
        return Build.MANUFACTURER.toUpperCase().contains("LG");
    }

    /**
     * 小米
     */
    public static boolean isMiui() {
        // Any non-empty value of the MIUI version property counts as MIUI.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * OPPO
     */
    public static boolean isOppo() {
        return Build.MANUFACTURER.toUpperCase().contains("OPPO");
    }

    /**
     * SONY
     */
    public static boolean isSony() {
        return Build.MANUFACTURER.toUpperCase().contains("SONY");
    }
}
