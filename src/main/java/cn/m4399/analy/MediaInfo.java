/*
 * Holds a media id with optional device and user details and A/B test version data, and converts
 * the whole tree to and from JSON. Each class writes and reads the same keys, so renaming a key on
 * one side breaks round trips. Parsing replaces every field, leaving it null when its key or
 * nested object is absent.
 */
package cn.m4399.analy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * valueOfJsonObject fills this instance in place rather than building a new one.
 */
public class MediaInfo implements JsonSerializable, JsonParsable {
    public String mediaId;
    public BaseInfo baseInfo;
    public AbTestVersion abtestVersion;

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        final JSONObject object = new SafeJsonObject();

        if (this.abtestVersion != null) object.putOpt("abtestVersion", this.abtestVersion.toJsonObject());
        if (this.baseInfo != null) object.putOpt("baseInfo", this.baseInfo.toJsonObject());
        object.putOpt("mediaId", this.mediaId);

        return object;
    }

    @Override
    public void valueOfJsonObject(JSONObject json) throws JSONException {
        // optJSONObject gives null for a missing or non-object value, which clears the field
        // instead of keeping its earlier value.
        JSONObject innerJson = json.optJSONObject("abtestVersion");

        AbTestVersion abtestVersion = null;
        if (innerJson != null) {
            abtestVersion = new AbTestVersion();
            abtestVersion.valueOfJsonObject(innerJson);
        }
        this.setAbtestVersion(abtestVersion);

        innerJson = json.optJSONObject("baseInfo");
        BaseInfo baseInfo = null;
        if (innerJson != null) {
            baseInfo = new BaseInfo();
            baseInfo.valueOfJsonObject(innerJson);
        }
        this.setBaseInfo(baseInfo);

        this.setMediaId(SafeJsonObject.getStringOrDefault(json, "mediaId", (String) null));
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setAbtestVersion(AbTestVersion abtestVersion) {
        this.abtestVersion = abtestVersion;
    }

    /**
     * Device and user attributes; most are written under "$"-prefixed keys, while uid and vid use
     * plain keys.
     */
    public static class BaseInfo implements JsonSerializable, JsonParsable {
        public String uid;
        public String vid;
        public String distinctId;
        // 应用版本号
        public String appVersion;
        // 系统版本
        public String system;
        // 制造商
        public String manufacturer;
        // 渠道号
        public String channel;
        // 版本号
        public String versionCode;
        // 品牌
        public String brand;
        // 机型
        public String model;

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        /**
         * All ten fields go through putOpt on a SafeJsonObject, under the same keys the parser
         * below reads.
         */
        @Override
        public JSONObject toJsonObject() throws JSONException {
            return new SafeJsonObject()
                    .putOpt("$app_version", this.appVersion)
                    .putOpt("$brand", this.brand)
                    .putOpt("$channel", this.channel)
                    .putOpt("$distinct_id", this.distinctId)
                    .putOpt("$manufacturer", this.manufacturer)
                    .putOpt("$model", this.model)
                    .putOpt("$system", this.system)
                    .putOpt("$version_code", this.versionCode)
                    .putOpt("uid", this.uid)
                    .putOpt("vid", this.vid);
        }

        @Override
        public void valueOfJsonObject(JSONObject json) throws JSONException {
            // Each field falls back to null when its key is missing, so a partial object clears
            // the fields it omits.
            this.setAppVersion(SafeJsonObject.getStringOrDefault(json, "$app_version", (String) null));
            this.setBrand(SafeJsonObject.getStringOrDefault(json, "$brand", (String) null));
            this.setChannel(SafeJsonObject.getStringOrDefault(json, "$channel", (String) null));
            this.setDistinctId(SafeJsonObject.getStringOrDefault(json, "$distinct_id", (String) null));
            this.setManufacturer(SafeJsonObject.getStringOrDefault(json, "$manufacturer", (String) null));
            this.setModel(SafeJsonObject.getStringOrDefault(json, "$model", (String) null));
            this.setSystem(SafeJsonObject.getStringOrDefault(json, "$system", (String) null));
            this.setVersionCode(SafeJsonObject.getStringOrDefault(json, "$version_code", (String) null));
            this.setUid(SafeJsonObject.getStringOrDefault(json, "uid", (String) null));
            this.setVid(SafeJsonObject.getStringOrDefault(json, "vid", (String) null));
        }

        public String getVid() {
            return vid;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setDistinctId(String distinctId) {
            this.distinctId = distinctId;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }

    /**
     * Holds a list of experiment configs and a boxed timestamp that stays null when absent.
     */
    public static class AbTestVersion implements JsonSerializable, JsonParsable {
        public Long timeStamp;
        public List<ExperimentConfig> abtestInfo;

        public void setTimeStamp(Long timeStamp) {
            this.timeStamp = timeStamp;
        }

        /**
         * Each config converts itself, so the array keeps the list's order.
         */
        @Override
        public JSONObject toJsonObject() throws JSONException {
            final JSONObject object = new SafeJsonObject();

            // Null and empty lists both omit the "abtestInfo" key, and null entries are skipped;
            // parsing that output gives back an empty list, never null.
            if (abtestInfo != null && abtestInfo.size() > 0) {
                final JSONArray array = new JSONArray();
                for (final ExperimentConfig config : this.abtestInfo) {
                    if (config != null) array.put(config.toJsonObject());
                }
                object.putOpt("abtestInfo", array);
            }
            object.putOpt("timeStamp", this.timeStamp);

            return object;
        }

        @Override
        public void valueOfJsonObject(JSONObject json) throws JSONException {
            // A fresh list is always set, so after parsing abtestInfo is non-null even when the
            // key is missing.
            List<ExperimentConfig> abtestInfo = new ArrayList<>();
            JSONArray array = json.optJSONArray("abtestInfo");
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    // Array elements that are not JSON objects are skipped, so the list can be
                    // shorter than the array: [{...}, 5, null] yields one config.
                    JSONObject obj = array.optJSONObject(i);
                    if (obj != null) {
                        ExperimentConfig ab = new ExperimentConfig();
                        ab.valueOfJsonObject(obj);
                        abtestInfo.add(ab);
                    }
                }
            }
            this.setAbtestInfo(abtestInfo);

            // Passing a null Long default keeps timeStamp null when the key is absent instead of
            // substituting zero.
            this.setTimeStamp(SafeJsonObject.getLongOrDefault(json, "timeStamp", (Long) null));
        }

        public void setAbtestInfo(List<ExperimentConfig> abtestInfo) {
            this.abtestInfo = abtestInfo;
        }
    }
}
