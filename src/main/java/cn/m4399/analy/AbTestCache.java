/*
 * Persists A/B test response data as a JSON string under the "abtest_data" key of the session
 * store, and rebuilds it on demand. save serializes through toJsonObject and load parses through
 * valueOfJsonObject, so both must agree on the JSON layout.
 */
package cn.m4399.analy;

import org.json.JSONException;
import org.json.JSONObject;

public class AbTestCache {
    public void save(AbTestResponse.ResponseData data) {
        try {
            JSONObject jsonObject = data.toJsonObject();
            String s = jsonObject.toString();
            SpStore.SESSION_STORE.putString("abtest_data", s);
        } catch (JSONException e) {
            Logger.logStackTrace(e);
        }
    }

    public AbTestResponse.ResponseData load() {
        String s = SpStore.SESSION_STORE.getString("abtest_data", (String) null);
        if (s != null) {
            try {
                AbTestResponse.ResponseData info = new AbTestResponse.ResponseData();
                info.valueOfJsonObject(new JSONObject(s));
                return info;
            } catch (JSONException e) {
                Logger.logStackTrace(e);
            }
        }
        // Reached when nothing was saved or the stored text fails to parse, so callers get null
        // rather than an empty object.
        return null;
    }
}
