package com.sellavo.play.arch.utils;

import android.text.TextUtils;

/**
 * Masks account names for display and tells web addresses apart from other image sources.
 */
public class FormatUtils {

    /**
     * Keeps the first three and last four digits and masks the rest with "*":
     * "13812345678" gives "138****5678". Shorter numbers keep their first and last character.
     */
    public static String phoneDesensitization(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        int length = phone.length();
        if (length >= 8) {
            return phone.substring(0, 3) + stars(length - 7) + phone.substring(length - 4);
        }
        if (length > 2) {
            return phone.charAt(0) + stars(length - 2) + phone.charAt(length - 1);
        }
        return phone;
    }

    /**
     * Keeps the first two characters of the name and the whole domain:
     * "alice@mail.com" gives "al***@mail.com". Text without "@" is masked like a phone number.
     */
    public static String emailDesensitization(String email) {
        if (TextUtils.isEmpty(email)) {
            return "";
        }
        int at = email.indexOf('@');
        if (at < 0) {
            return phoneDesensitization(email);
        }
        String name = email.substring(0, at);
        String shown = name.length() > 2 ? name.substring(0, 2) : name.substring(0, Math.min(1, name.length()));
        return shown + "***" + email.substring(at);
    }

    private static String stars(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append('*');
        }
        return builder.toString();
    }

    /**
     * Whether the text is an http or https address, by its scheme only.
     */
    public static boolean isWebUrlSimple(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
