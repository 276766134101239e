/*
 * Maps an A/B-test response between JSON and fields. valueOfJsonObject fills the code, the message
 * and a nested ResponseData, and toJsonObject writes them back. ResponseData does the same for its
 * experiment list, its timestamp and its updateMemory strings. Each read passes null as the
 * fallback, so an absent key leaves its field null rather than giving it a default.
 */
package cn.m4399.analy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbTestResponse implements JsonSerializable, JsonParsable {
    public Integer code;
    public String message;
    public ResponseData data;

    public Integer getCode() {
        return this.code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(ResponseData data) {
        this.data = data;
    }

    public ResponseData getData() {
        return data;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        final JSONObject object = new SafeJsonObject();

        object.putOpt("code", this.code);
        // A missing data object is still written, as JSONObject.NULL, so the key stays present
        // with a null value instead of being left out.
        object.putOpt("data", this.data != null ? this.data.toJsonObject() : JSONObject.NULL);
        object.putOpt("message", this.message);

        return object;
    }

    @Override
    public void valueOfJsonObject(JSONObject json) throws JSONException {
        this.setCode(SafeJsonObject.getIntOrDefault(json, "code", (Integer) null));

        // optJSONObject gives null when data is missing or is not an object, and in both cases
        // data stays null.
        JSONObject innerJson = json.optJSONObject("data");
        ResponseData data = null;
        if (innerJson != null) {
            data = new ResponseData();
            data.valueOfJsonObject(innerJson);
        }
        this.setData(data);

        this.setMessage(SafeJsonObject.getStringOrDefault(json, "message", (String) null));
    }

    public static class ResponseData implements JsonSerializable, JsonParsable {
        public List<String> updateMemory;
        public Long timeStamp;
        public List<ExperimentConfig> abtestInfo;

        public void setTimeStamp(Long timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setUpdateMemory(List<String> updateMemory) {
            this.updateMemory = updateMemory;
        }

        @Override
        public JSONObject toJsonObject() throws JSONException {
            final JSONObject object = new SafeJsonObject();

            // abtestInfo is always written, as an empty array when the list is null, and null
            // entries are skipped.
            final JSONArray array = new JSONArray();
            if (this.abtestInfo != null) {
                for (final ExperimentConfig config : this.abtestInfo) {
                    if (config != null) array.put(config.toJsonObject());
                }
            }
            object.putOpt("abtestInfo", array);

            object.putOpt("timeStamp", timeStamp);

            // updateMemory, by contrast, is left out entirely when the list is null.
            if (this.updateMemory != null) {
                final JSONArray updateMemoryArray = new JSONArray();
                for (final String m : this.updateMemory) {
                    updateMemoryArray.put(m);
                }
                object.putOpt("updateMemory", updateMemoryArray);
            }

            return object;
        }

        @Override
        public void valueOfJsonObject(JSONObject json) throws JSONException {
            List<ExperimentConfig> abtestInfo = null;
            // Elements that are not objects are skipped, so the parsed list can be shorter than
            // the array; for example [{...}, 5, {...}] yields two configs.
            JSONArray array = json.optJSONArray("abtestInfo");
            if (array != null) {
                abtestInfo = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    if (obj != null) {
                        ExperimentConfig variable = new ExperimentConfig();
                        variable.valueOfJsonObject(obj);
                        abtestInfo.add(variable);
                    }
                }
            }
            this.setAbtestInfo(abtestInfo);

            // timeStamp stays null when the key is absent, not zero.
            this.setTimeStamp(SafeJsonObject.getLongOrDefault(json, "timeStamp", (Long) null));

            List<String> updateMemory = null;
            JSONArray m = json.optJSONArray("updateMemory");
            if (m != null) {
                updateMemory = new ArrayList<>();
                for (int i = 0; i < m.length(); i++) {
                    // optString gives the string form of a non-string element, so a number such as
                    // 7 is stored as "7".
                    String sp = m.optString(i);
                    if (sp != null) updateMemory.add(sp);
                }
            }
            this.setUpdateMemory(updateMemory);
        }

        public List<ExperimentConfig> getAbtestInfo() {
            return abtestInfo;
        }

        public Long getTimeStamp() {
            return timeStamp;
        }

        public void setAbtestInfo(List<ExperimentConfig> abtestInfo) {
            this.abtestInfo = abtestInfo;
        }

        public List<String> getUpdateMemory() {
            return updateMemory;
        }
    }
}
