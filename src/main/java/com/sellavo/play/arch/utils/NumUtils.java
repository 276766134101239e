package com.sellavo.play.arch.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Short display forms of counts and sizes, and the +1/-1 of counts the server sends as text.
 * Counts from the server may already be shortened ("1.2K"); such text is left as it is.
 */
public class NumUtils {

    /**
     * Up to two decimals without trailing zeros ("1.5", "2"). Shared, so only use it on the main
     * thread; callers set the rounding they need before formatting.
     */
    public static final DecimalFormat FORMAT_DECIMAL_TWO =
            new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));

    private static final long THOUSAND = 1000L;
    private static final long MILLION = 1000L * THOUSAND;
    private static final long BILLION = 1000L * MILLION;

    /**
     * One decimal at most, cut rather than rounded, so a count never shows more than it is.
     */
    private static String oneDecimal(long value, long unit) {
        return new BigDecimal(value).divide(new BigDecimal(unit), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * A count in thousands with one decimal: 999 → "999", 1250 → "1.2K", 3400000 → "3.4M",
     * 2000000000 → "2B".
     */
    public static String getNumFormatQ1(long num) {
        if (num < THOUSAND) {
            return String.valueOf(num);
        }
        if (num < MILLION) {
            return oneDecimal(num, THOUSAND) + "K";
        }
        if (num < BILLION) {
            return oneDecimal(num, MILLION) + "M";
        }
        return oneDecimal(num, BILLION) + "B";
    }

    /**
     * A badge count: up to 99 as it is, "99+" above; nothing negative.
     */
    public static String getNumFormatR1(long num) {
        if (num <= 0) {
            return "0";
        }
        return num > 99 ? "99+" : String.valueOf(num);
    }

    /**
     * A size given in kilobytes: "512KB", "1.5MB" (one decimal), "1.25GB" (two decimals).
     */
    public static String getNumFormatB12(long kb) {
        if (kb < 1024) {
            return Math.max(0, kb) + "KB";
        }
        if (kb < 1024 * 1024) {
            return new BigDecimal(kb).divide(new BigDecimal(1024), 1, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString() + "MB";
        }
        return new BigDecimal(kb).divide(new BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString() + "GB";
    }

    /**
     * Adds or takes one from a count sent as text, never going below 0. Empty text counts as 0;
     * text that is not a plain number (already shortened) is returned unchanged.
     */
    public static String calculate(String num, boolean isPlus) {
        long value;
        if (TextUtils.isEmpty(num)) {
            value = 0;
        } else if (StringUtils.isNumber(num)) {
            value = StringUtils.string2long(num, 0);
        } else {
            return num;
        }
        value = isPlus ? value + 1 : value - 1;
        return String.valueOf(Math.max(0, value));
    }

    /**
     * The like or dislike count after the user set (add true) or took back (add false) their
     * vote. zeroText is what a count of none may be shown as (e.g. the word for "like") and is
     * read as 0.
     */
    public static String updateNum(String count, boolean add, String zeroText) {
        if (TextUtils.equals(count, zeroText)) {
            count = "0";
        }
        return calculate(count, add);
    }
}
