package cn.m4399.analy;

import java.util.Locale;

/**
 * String helpers of the analytics SDK: null-safe checks, trimming and formatting.
 */
public class StringUtils {

    private static final String CODE_CHARS = "0123456789abcdefghijklmnopqrstuvwxyz";

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * Empty or only whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        if (isEmpty(text)) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEquals(String a, String b) {
        return isEqual(a, b);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String orEmpty(String text) {
        return nullToEmpty(text);
    }

    public static String trim(String text) {
        return text == null ? null : text.trim();
    }

    public static String trimToEmpty(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * Device strings (brand and the like) may be null on some ROMs; the report wants "".
     */
    public static String safeText(String text) {
        return nullToEmpty(text);
    }

    public static String safeTrim(String text) {
        return trimToEmpty(text);
    }

    /**
     * Formats with a fixed locale so that numbers in reports do not change with the user's language.
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    public static String randomString(int length) {
        return RandomUtils.randomString(length);
    }

    /**
     * A lower-case alphanumeric code of the given length, used as the random part of ids.
     */
    public static String randomForExtCode(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CODE_CHARS.charAt(RandomUtils.nextInt(0, CODE_CHARS.length())));
        }
        return builder.toString();
    }
}
