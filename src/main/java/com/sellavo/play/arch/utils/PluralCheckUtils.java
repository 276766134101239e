package com.sellavo.play.arch.utils;

import androidx.annotation.StringRes;

/**
 * Picks the singular or the plural of a word for a count. Each word has two string resources
 * (the plural one ends in "_s"), since counts from the server come as text such as "1.2K" that
 * the system plurals cannot take. Only exactly one is singular.
 */
public class PluralCheckUtils {

    private static boolean isOne(String count) {
        return count != null && "1".equals(count.trim());
    }

    public static String getUnit(@StringRes int singularRes, @StringRes int pluralRes, String count) {
        return ResUtils.getString(isOne(count) ? singularRes : pluralRes);
    }

    public static String getUnit(@StringRes int singularRes, @StringRes int pluralRes, long count) {
        return ResUtils.getString(count == 1 ? singularRes : pluralRes);
    }

    /**
     * The chosen string with the count put in its placeholder.
     */
    public static String getStringFormat(@StringRes int singularRes, @StringRes int pluralRes, String count) {
        return String.format(getUnit(singularRes, pluralRes, count), count);
    }

    public static String getStringFormat(@StringRes int singularRes, @StringRes int pluralRes, long count) {
        return String.format(getUnit(singularRes, pluralRes, count), count);
    }
}
