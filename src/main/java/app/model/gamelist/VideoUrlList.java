/*
 * Holds an ordered map of video URLs together with a title, headers, a looping flag and a current
 * index, and looks entries up by position.
 */
package app.model.gamelist;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class VideoUrlList {
    /**
     * A LinkedHashMap keeps insertion order, which is what makes the index lookups below
     * meaningful.
     */
    public LinkedHashMap urlMap = new LinkedHashMap();
    public String title = "";
    public HashMap<String, String> headers = new HashMap();
    public boolean looping = false;

    public int currentIndex;

    public VideoUrlList(String originUrl, String title) {
        urlMap.put("URL_KEY_DEFAULT", originUrl);
        this.title = title;
        this.currentIndex = 0;
    }

    public VideoUrlList copy() {
        LinkedHashMap copyList = new LinkedHashMap();
        copyList.putAll(urlMap);
        // Only the URL entries and the title carry over; the copy starts at index 0 with empty
        // headers and looping off.
        return new VideoUrlList(copyList, title);
    }

    public VideoUrlList(LinkedHashMap urlMap, String title) {
        this.urlMap.clear();
        // Entries are copied into this object's own map, so later changes to the passed map don't
        // show here.
        this.urlMap.putAll(urlMap);
        this.title = title;
        this.currentIndex = 0;
    }

    public Object getCurrentUrlKey() {
        return getUrlKey(currentIndex);
    }

    public Object getCurrentUrl() {
        return getUrlValue(currentIndex);
    }

    /**
     * Walks keys in insertion order. For entries a→u1 and b→u2, index 1 gives b, and a negative
     * index or any index of 2 or more gives null.
     */
    public String getUrlKey(int index) {
        int i = 0;
        for (Object o : urlMap.keySet()) {
            if (i == index) {
                return o.toString();
            }
            i++;
        }
        return null;
    }

    public Object getUrlValue(int index) {
        int i = 0;
        for (Object o : urlMap.keySet()) {
            if (i == index) {
                return urlMap.get(o);
            }
            i++;
        }
        return null;
    }
}
