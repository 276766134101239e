/*
 * Parses a server JSON reply into a code, a message and an optional nested session object that
 * carries the sid. Callers read the parsed values through the getters after valueOfJsonObject has
 * run.
 */
package cn.m4399.analy;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse implements JsonParsable {

    public Integer code;
    public String message;
    public SessionData data;

    @Override
    public void valueOfJsonObject(JSONObject response) throws JSONException {
        this.code = SafeJsonObject.getIntOrDefault(response, "code", null);
        this.message = SafeJsonObject.getStringOrDefault(response, "message", null);

        // A missing data field, or one that is not an object, leaves data null, so getData() can
        // return null even when code and message were parsed.
        JSONObject obj = response.optJSONObject("data");
        if (obj != null) {
            this.data = new SessionData();
            this.data.valueOfJsonObject(obj);
        }
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SessionData getData() {
        return data;
    }

    public static class SessionData implements JsonParsable {
        public String sid;

        @Override
        public void valueOfJsonObject(JSONObject data) throws JSONException {
            this.sid = SafeJsonObject.getStringOrDefault(data, "sid", null);
        }

        public String getSid() {
            return sid;
        }
    }
}
