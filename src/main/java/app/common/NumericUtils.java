/*
 * Checks and parses decimal integer strings, falling back to a default value instead of throwing.
 */
package app.common;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述: 数字处理工具
 */
public class NumericUtils {
    public static boolean isInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Accepts "0", "42" and "-7". Rejects "007", "-0", "+5" and " 5".
        String regex = "^(0|[1-9][0-9]*|-[1-9][0-9]*)$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static int parseIntOrDefault(String numStr, int defValue) {
        if (!TextUtils.isEmpty(numStr) && NumericUtils.isInteger(numStr)) {
            try {
                return Integer.parseInt(numStr);
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
        return defValue;
    }

    public static int parseInt(String numStr) {
        return parseIntOrDefault(numStr, 0);
    }
}
