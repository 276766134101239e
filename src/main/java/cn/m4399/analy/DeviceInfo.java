/*
 * Holds device, app and user attributes that callers fill in one field at a time through plain
 * setters, which do no validation. `toJsonObject` copies every field into a key-sorted map and
 * wraps that map in a `SafeJsonObject`. Fields that were never set reach it as null for strings, 0
 * for ints and false for booleans.
 */
package cn.m4399.analy;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo implements JsonSerializable {

    /**
     * The `realScreen*` pair and the `screen*` pair are separate fields with separate setters and
     * separate JSON keys.
     */
    public int realScreenWidth;
    public int realScreenHeight;
    /**
     * Serialized under the key `"sid"`; every other field uses its own name as its key.
     */
    public String sessionId;
    public String mediaId;
    public String userAgent;
    public String environment;
    public String imei;
    public String imsi;
    public String mac;
    public String androidId;
    public String appVersion;
    public String packageName;
    public String model;
    public String brand;
    public String manufacturer;
    public String system;
    public String sdk;
    public String oaid;
    public String vaid;
    public String aaid;
    public String cpu;
    public String ram;
    public String rom;

    public String versionCode;
    public String appLabel;
    public String networkType;
    public String signCertSha256;
    /**
     * The three detection flags default to false and are serialized as JSON booleans.
     */
    public boolean root;
    public boolean emulator;
    public boolean xposed;
    public String distinctId;
    public String vid;
    public int screenWidth;
    public int screenHeight;
    public String uid;
    public String channel;

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setRealScreenHeight(int realScreenHeight) {
        this.realScreenHeight = realScreenHeight;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public void setRealScreenWidth(int realScreenWidth) {
        this.realScreenWidth = realScreenWidth;
    }

    public void setRom(String rom) {
        this.rom = rom;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public void setEmulator(boolean emulator) {
        this.emulator = emulator;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setRoot(boolean root) {
        this.root = root;
    }

    public void setSignCertSha256(String signCertSha256) {
        this.signCertSha256 = signCertSha256;
    }

    public void setXposed(boolean xposed) {
        this.xposed = xposed;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setDistinctId(String distinctId) {
        this.distinctId = distinctId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {

        // `String::compareTo` orders keys by UTF-16 code unit, so for example `"aaid"` <
        // `"androidId"` < `"appLabel"` < `"appVersion"`. Any ordering the resulting JSON keeps
        // comes from this map. A `TreeMap` accepts the null values that unset string fields put
        // here.
        final Map<String, Object> objectMap = new TreeMap<>(String::compareTo);
        // The `sessionId` field set through `setSid` is published as `"sid"`.
        objectMap.put("sid", sessionId);
        objectMap.put("mediaId", mediaId);
        objectMap.put("uid", uid);
        objectMap.put("vid", vid);
        objectMap.put("channel", channel);
        objectMap.put("userAgent", userAgent);
        objectMap.put("environment", environment);
        objectMap.put("oaid", oaid);
        objectMap.put("vaid", vaid);
        objectMap.put("aaid", aaid);
        objectMap.put("imei", imei);
        objectMap.put("imsi", imsi);
        objectMap.put("mac", mac);
        objectMap.put("androidId", androidId);
        objectMap.put("appVersion", appVersion);
        objectMap.put("versionCode", versionCode);
        objectMap.put("packageName", packageName);
        objectMap.put("signCertSha256", signCertSha256);
        objectMap.put("model", model);
        objectMap.put("brand", brand);
        objectMap.put("manufacturer", manufacturer);
        objectMap.put("system", system);
        objectMap.put("sdk", sdk);
        // Ints and booleans are boxed into the map, so unset ones appear as 0 and false rather
        // than being left out.
        objectMap.put("screenWidth", screenWidth);
        objectMap.put("screenHeight", screenHeight);
        objectMap.put("realScreenWidth", realScreenWidth);
        objectMap.put("realScreenHeight", realScreenHeight);
        objectMap.put("cpu", cpu);
        objectMap.put("ram", ram);
        objectMap.put("rom", rom);
        objectMap.put("appLabel", appLabel);
        objectMap.put("networkType", networkType);
        objectMap.put("root", root);
        objectMap.put("emulator", emulator);
        objectMap.put("xposed", xposed);
        objectMap.put("distinctId", distinctId);

        // The fields are read at the moment of the call without any lock, so this is a
        // point-in-time copy of the current values.
        return new SafeJsonObject(objectMap);
    }

    /**
     * The only way to set `sessionId` through a method; its name differs from the field and
     * matches the JSON key instead.
     */
    public void setSid(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 设置场景标识
     *
     * @param mediaId 场景标识
     */
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /** 当前用户ID */
    public void setUid(String uid) {
        this.uid = uid;
    }

    /** 渠道来源 */
    public void setChannel(String channel) {this.channel = channel;}

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    /**
     * 安装应用的版本号
     *
     * @param version 版本号如：2.0.0
     */
    public void setAppVersion(String version) {
        // Stored as given, for example `"2.0.0"`, and serialized under `"appVersion"`.
        appVersion = version;
    }
}
