/*
 * Supplies currency symbol text: either a yen symbol built from an HTML entity or "US$".
 */
package app.common;

import android.text.Html;

/**
 * 描述: 金额相关工具类
 */
public class CurrencyUtils {

    public static String getDefaultCurrencySymbol() {
        // The flag is fixed to false, so the default symbol is always "US$".
        boolean isChina = false;
        return getCurrencySymbol(isChina);
    }

    public static String getCurrencySymbol(boolean isChina) {
        return isChina ? getYenSymbol() : "US$";
    }

    public static String getYenSymbol() {
        return String.valueOf(Html.fromHtml("&yen"));
    }
}
