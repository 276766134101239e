/*
 * Builds a page name for requests and adds language, country and level query parameters to links.
 * build emits a fixed prefix of 17, the language index, AppConfig.country and AppConfig.level,
 * followed by the collected parameters, all joined by "-" and ending in .html. Both output methods
 * call RequestSigner.loadLevelConfigIfMissing before reading AppConfig.level.
 */
package app.common;

import android.text.TextUtils;

import app.language.LanguageHelper;
import app.network.RequestSigner;
import com.sellavo.play.AppConfig;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class UrlParamsBuilder {

    /**
     * A TreeMap keeps the keys sorted, so the same parameters give the same page name whatever
     * order they were put in.
     */
    private final Map<String, Object> params = new TreeMap<>();

    public static UrlParamsBuilder create() {
        return new UrlParamsBuilder();
    }

    /**
     * Same as {@link #create()}, under the name the game requests use.
     */
    public static UrlParamsBuilder get() {
        return create();
    }

    private UrlParamsBuilder() {
    }

    public UrlParamsBuilder put(String key, Object value) {
        // Empty keys and null values are skipped without error, and putting an existing key
        // replaces its value.
        if (!TextUtils.isEmpty(key) && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public String build() {
        // Loads the level config first so that AppConfig.level is set before it is read.
        RequestSigner.loadLevelConfigIfMissing();
        StringBuilder builder = new StringBuilder();
        // For example, language index 2, country us, level 3 and the parameters page=1 and id=5
        // give 17-2-us-3-id-5-page-1.html.
        builder.append(17)
                .append("-")
                .append(LanguageHelper.getInstance().getLanguageIndex())
                .append("-")
                .append(AppConfig.country)
                .append("-")
                .append(AppConfig.level);
        Set<String> keys = params.keySet();
        if (keys.size() > 0) {
            for (String key : keys) {
                builder.append("-")
                        .append(key)
                        .append("-")
                        .append(params.get(key));
            }
        }
        return builder.append(".html").toString();
    }

    public String appendLangParams(String link) {
        RequestSigner.loadLevelConfigIfMissing();
        // An empty link gives an empty string. A link that already contains "lang=" anywhere is
        // returned unchanged, so country and level are not added to it either.
        if (TextUtils.isEmpty(link)) {
            return "";
        }
        if (link.contains("lang=")) {
            return link;
        }

        StringBuilder builder = new StringBuilder();
        // Uses "&" when the link already has a "?", and "?" otherwise. For example, page?a=1
        // becomes page?a=1&lang=2&country=us&level=3.
        builder.append(link)
                .append(link.contains("?") ? "&" : "?")
                .append("lang=")
                .append(LanguageHelper.getInstance().getLanguageIndex())
                .append("&country=")
                .append(AppConfig.country)
                .append("&level=")
                .append(AppConfig.level);
        return builder.toString();
    }

}
