/*
 * Stores IdInfo as a JSON string under "mdid" in the default store and rebuilds it later. load
 * returns null when nothing was saved or the text no longer parses.
 */
package cn.m4399.analy;

import org.json.JSONException;
import org.json.JSONObject;

public class MdidCache {
    public void save(IdInfo info) {
        try {
            JSONObject jsonObject = info.toJsonObject();
            String s = jsonObject.toString();
            SpStore.DEFAULT_STORE.putString("mdid", s);
        } catch (JSONException e) {
            Logger.logStackTrace(e);
        }
    }

    public IdInfo load() {
        String s = SpStore.DEFAULT_STORE.getString("mdid", (String) null);
        if (s != null) {
            try {
                IdInfo info = new IdInfo();
                info.valueOfJsonObject(new JSONObject(s));
                return info;
            } catch (JSONException e) {
                Logger.logStackTrace(e);
            }
        }
        return null;
    }
}
