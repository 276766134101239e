/*
 * Static helpers that turn byte counts and rates into unit-suffixed text, parse numeric strings
 * with fallback defaults, build italic or HTML-rendered text, and test strings for integer, true
 * or zero forms. Both byte formatters share one NumUtils formatter and reset its rounding mode on
 * every call. The parse helpers log failures and return a default instead of throwing.
 */
package com.sellavo.play.arch.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.core.text.HtmlCompat;

import app.language.LanguageHelper;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import logging.AppLog;

public class StringUtils {

    /**
     * Binary units, each 1024 times the last, so 1536 bytes takes the KB branch as 1536 / 1024 =
     * 1.5.
     */
    private static final int KB = 0x400;
    private static final int MB = 0x100000;
    private static final int GB = 0x40000000;

    public static String formatByteSize(long downloadSize) {
        String fileSizeString = "0";
        if (downloadSize == 0) {
            return fileSizeString;
        }
        // Rounding is set to UP on the shared formatter each call, so fractions round away from
        // zero. A negative size matches no branch and returns "0".
        NumUtils.FORMAT_DECIMAL_TWO.setRoundingMode(RoundingMode.UP);
        if (downloadSize >= GB) {
            fileSizeString = NumUtils.FORMAT_DECIMAL_TWO.format(downloadSize / (double) GB) + "GB";
        } else if (downloadSize >= MB) {
            fileSizeString = NumUtils.FORMAT_DECIMAL_TWO.format(downloadSize / (double) MB) + "MB";
        } else if (downloadSize >= KB) {
            fileSizeString = NumUtils.FORMAT_DECIMAL_TWO.format(downloadSize / (double) KB) + "KB";
        } else if (downloadSize > 0) {
            fileSizeString = NumUtils.FORMAT_DECIMAL_TWO.format(downloadSize / (double) 1) + "B";
        }
        return fileSizeString;
    }

    public static String formatByteSizeSpeed(long downloadSpeed) {
        String fileSizeString = "0B/s";
        if (downloadSpeed == 0) {
            return fileSizeString;
        }
        NumUtils.FORMAT_DECIMAL_TWO.setRoundingMode(RoundingMode.UP);
        if (downloadSpeed >= GB) {
            fileSizeString = NumUtils.FORMAT_DECIMAL_TWO.format(downloadSpeed / (double) GB) + "GB/s";
        } else if (downloadSpeed >= MB) {
            fileSizeString = NumUtils.FORMAT_DECIMAL_TWO.format(downloadSpeed / (double) MB) + "MB/s";
        } else if (downloadSpeed >= KB) {
            fileSizeString = NumUtils.FORMAT_DECIMAL_TWO.format(downloadSpeed / (double) KB) + "KB/s";
        } else if (downloadSpeed > 0) {
            fileSizeString = NumUtils.FORMAT_DECIMAL_TWO.format(downloadSpeed / (double) 1) + "B/s";
        }
        return fileSizeString;
    }

    public static Spanned getEnglishItalic(Spanned charSequence, int start, int end) {
        int languageIndex = LanguageHelper.getInstance().getLanguageIndex();
        // Italic is applied only when the language index is 2; otherwise the input comes back
        // unchanged. The span runs from start to end, which must lie within the text.
        if (languageIndex == 2) {
            if (TextUtils.isEmpty(charSequence)) {
                return new SpannableStringBuilder("");
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(charSequence);
            builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, 0);
            return builder;
        }
        return charSequence;
    }

    public static List<String> getHighlight(List<String> highlightList) {
        if (ListUtils.isEmpty(highlightList)) {
            return new ArrayList<>();
        }
        // The result starts with every original entry and then gains a capitalized copy of each
        // key longer than one character, e.g. "sHOE" adds "Shoe". Nulls are dropped and duplicates
        // removed, keeping first-seen order.
        List<String> keys = new ArrayList<>(highlightList);
        for (String key : highlightList) {
            if (key != null && key.length() > 1) {
                key = key.substring(0, 1).toUpperCase() + key.toLowerCase().substring(1, key.length());
                keys.add(key);
            }
        }
        return keys.stream().filter(Objects::nonNull).distinct().collect(Collectors.toList());
    }

    public static CharSequence getHtml(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        // Literal backslash-n pairs become real newlines first, so the second replace turns both
        // kinds into <br/> before parsing.
        return HtmlCompat.fromHtml(s.replace("\\n", "\n").replace("\n", "<br/>"), 0);
    }

    public static boolean isNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Matches 0 or an integer with no leading zeros or plus sign, e.g. "-12" but not "-0",
        // "007" or "1.5". Length is unchecked, so a match can still overflow string2int.
        Pattern pattern = Pattern.compile("^(0|[1-9][0-9]*|-[1-9][0-9]*)$");
        return pattern.matcher(str).matches();
    }

    public static int string2int(String queryNum) {
        return string2int(queryNum, 0);
    }

    public static long string2long(String queryNum) {
        return string2long(queryNum, 0);
    }

    public static int string2int(String queryNum, int defaultNum) {
        int num;
        // Any parse failure, including null or out-of-range text, yields defaultNum after logging.
        // Unlike isNumber, this accepts "+5" and "007".
        try {
            num = Integer.parseInt(queryNum);
        } catch (Exception e) {
            num = defaultNum;
            AppLog.e("string2int转换异常：" + e.getMessage());
        }
        return num;
    }

    public static long string2long(String queryNum, long defaultNum) {
        long num;
        try {
            num = Long.parseLong(queryNum);
        } catch (Exception e) {
            num = defaultNum;
            AppLog.e("string2long转换异常：" + e.getMessage());
        }
        return num;
    }

    public static String getFormatNum(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        return num;
    }

    public static boolean isTrue(String string) {
        // The match is case-sensitive, so "TRUE" returns false.
        return "true".equals(string) || "1".equals(string);
    }

    public static boolean isZero(String num) {
        // Only these exact spellings count as zero, so "0.000" or "-0" return false.
        return TextUtils.isEmpty(num)
                || "0".equals(num)
                || "0.0".equals(num)
                || "0.00".equals(num);
    }
}
