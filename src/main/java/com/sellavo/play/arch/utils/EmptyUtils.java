/*
 * Tests strings for emptiness, counting "0" and, in isEmptyAll, "null" as empty too.
 */
package com.sellavo.play.arch.utils;

import android.text.TextUtils;

import androidx.annotation.Keep;

/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep
public class EmptyUtils {
    /**
     * 判断是否为空字符串或"0"
     */
    public static boolean isEmptyNumber(String text) {
        return TextUtils.isEmpty(text) || "0".equals(text);
    }

    /**
     * 判断是否为空字符串、"0"或"null"
     */
    public static boolean isEmptyAll(String text) {
        return TextUtils.isEmpty(text) || "0".equals(text) || "null".equals(text);
    }
}
