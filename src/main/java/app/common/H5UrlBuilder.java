/*
 * Builds an H5 page URL from the configured base URL, or a built-in one when no global setting is
 * loaded, a page type and the language index.
 */
package app.common;

import com.sellavo.play.AppConfig;
import com.sellavo.play.model.entity.GlobalSetting;

import logging.AppLog;
import app.language.LanguageHelper;

public class H5UrlBuilder {

    public static String buildH5Url(int type) {
        String baseUrl;
        GlobalSetting setting = AppConfig.globalSetting;
        if (setting != null) {
            baseUrl = setting.getH5Url();
        } else {
            baseUrl = "https://m.h5site.example/html/h5/";
        }
        int languageType = LanguageHelper.getInstance().getLanguageIndex();
        // An index above 3 falls back to 2, so type 5 with index 4 ends in 5_2.html.
        if (languageType > 3) languageType = 2;
        String url = baseUrl + type + "_" + languageType + ".html";
        AppLog.log("请求h5地址:" + url);
        return url;
    }
}
