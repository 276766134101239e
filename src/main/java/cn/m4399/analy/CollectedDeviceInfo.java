/*
 * Holds one snapshot of the device, app, identity and A/B-test data reported by the analytics SDK.
 * collect builds it from system properties, helper classes and two persistent stores, and refresh
 * later re-reads the values that can change, such as the network type and device identifiers. The
 * setters for sid, uid and vid also write to a store, so these values are restored on the next
 * collect. The to...Json methods split the fields into identity, app and system groups, which
 * toJsonAll merges into one flat object, while toMap gives a key-sorted map of selected
 * identifiers.
 */
package cn.m4399.analy;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import cn.m4399.analy.model.ext.miit.MiitHelper;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectedDeviceInfo {

    /**
     * Network type.
     */
    public String networkType;
    /**
     * Device model.
     */
    public String model;
    /**
     * Brand.
     */
    public String brand;
    /**
     * Manufacturer.
     */
    public String manufacturer;
    /**
     * The Android system (version).
     */
    public String systemVersion;
    /**
     * Android id.
     */
    public String androidId;
    /**
     * IMEI
     */
    public String imei;
    /**
     * IMSI
     */
    public String imsi;
    /**
     * MAC
     */
    public String mac;
    /**
     * OAID, VAID and AAID.
     */
    public String oaid, vaid, aaid;
    /**
     * {@code ab_test_version}
     */
    public List<EventRecord> groupInfos = Collections.emptyList();
    /**
     * In toAbTestJson each triplet contributes its second element as the key and its third as the
     * value; the first element is not read there.
     */
    public List<Triplet> variables = Collections.emptyList();
    /**
     * Device size and real size of the screen.
     */
    public int screenWidth, screenHeight, realScreenWidth, realScreenHeight;
    /**
     * App information.
     */
    public String appLabel;
    public String packageName;
    public String signCertSha256;
    /**
     * Application version, version code, and device channel.
     */
    public String appVersion, channel;
    public String versionCode;
    /**
     * The SDK version.
     */
    public String sdkVersion;

    /**
     * User agent.
     */
    public String userAgent;

    /**
     * Environment and distinct id.
     */
    public String environment, distinctId;
    /**
     * Session id and UM id.
     */
    public String sid;
    public String umid;

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String env) {
        this.environment = env;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        // The sid must not be null, because equals is called on it. Only a changed value is
        // written to ID_STORE, so setting the same sid again costs no store write; collect reads
        // the value back from the same "sid" key.
        if (!sid.equals(this.sid)) {
            this.sid = sid;
            SpStore.ID_STORE.putString("sid", sid);
        }
    }

    public String uid;

    public String vid;

    /**
     * The field is always updated, but DEFAULT_STORE is written only when the stored uid differs.
     * uid must not be null, and collect restores it from the "uid" key with an empty default.
     */
    public void setUid(String uid) {
        this.uid = uid;
        SpStore spStore = SpStore.DEFAULT_STORE;
        if (!uid.equals(spStore.getString("uid", null))) {
            spStore.putString("uid", uid);
        }
    }

    /**
     * Same pattern as setUid: the "vid" key is written only when the value changes, and vid must
     * not be null.
     */
    public void setVid(String vid) {
        this.vid = vid;
        SpStore spStore = SpStore.DEFAULT_STORE;
        if (!vid.equals(spStore.getString("vid", null))) {
            spStore.putString("vid", vid);
        }
    }

    public void setUmid(String umid) {
        this.umid = umid;
    }

    /**
     * collect initialises these three to empty strings; after that they change only through their
     * setters.
     */
    public String zxid, zxappaid, smid;

    public void setZxid(String zxid) {
        this.zxid = zxid;
    }

    public void setZxappaid(String zxappaid) {
        this.zxappaid = zxappaid;
    }

    public void setSmid(String smid) {
        this.smid = smid;
    }

    /**
     * Whether the device is rooted.
     */
    public boolean root;
    /**
     * Whether the device is an emulator.
     */
    public boolean emulator;
    /**
     * {@link XposedChecker#isXposedInstalled()}
     */
    public boolean xposed;
    /**
     * {@link DeviceUtils#isHarmonyOs()}
     */
    public boolean harmonyOs;
    /**
     * {@link DeviceUtils#getCpuModel()}
     */
    public String cpu;
    /**
     * {@link DeviceUtils#getTotalMemory()}
     */
    public String ram;
    /**
     * {@link DeviceUtils#getTotalStorage()}
     */
    public String rom;

    public String getDistinctId() {
        return distinctId;
    }

    public String getUid() {
        return uid;
    }

    public String getVid() {
        return vid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public String getSignCertSha256() {
        return signCertSha256;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getModel() {
        return model;
    }

    public String getBrand() {
        return brand;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getRealScreenWidth() {
        return realScreenWidth;
    }

    public int getRealScreenHeight() {
        return realScreenHeight;
    }

    /**
     * org.json's put removes the key when the value is null, so any app field that is unset is
     * absent from the result rather than stored as null.
     */
    public JSONObject toAppJson() throws JSONException {
        return new JSONObject()
                .put("$app_version", appVersion)
                .put("$version_code", versionCode)
                .put("$package_name", packageName)
                .put("$app_label", appLabel)
                .put("$sign_cert_sha256", signCertSha256);
    }

    /**
     * uid and vid are written without the $ prefix that the other keys carry. $ab_test_version is
     * always present because toAbTestJson never returns null, while null identifiers are dropped
     * as in toAppJson.
     */
    public JSONObject toIdentityJson() throws JSONException {
        return new JSONObject()
                .put("uid", uid)
                .put("vid", vid)
                .put("$distinct_id", distinctId)
                .put("$oaid", oaid)
                .put("$vaid", vaid)
                .put("$aaid", aaid)
                .put("$imei", imei)
                .put("$imsi", imsi)
                .put("$androidid", androidId)
                .put("$sid", sid)
                .put("$umid", umid)
                .put("$zxid", zxid)
                .put("$zxappaid", zxappaid)
                .put("$smid", smid)
                .put("$mac", mac)
                .put("$channel", channel)
                .put("$ab_test_version", toAbTestJson());
    }

    /**
     * Booleans and screen sizes are primitives and so always appear; string fields that are null
     * are left out.
     */
    public JSONObject toSystemJson() throws JSONException {
        return new JSONObject()
                .put("$root", root)
                .put("$emulator", emulator)
                .put("$xposed", xposed)
                .put("$harmony_os", harmonyOs)
                .put("$system", systemVersion)
                .put("$cpu", cpu)
                .put("$ram", ram)
                .put("$rom", rom)
                .put("$sdk", sdkVersion)
                .put("$network_type", networkType)
                .put("$model", model)
                .put("$useragent", userAgent)
                .put("$environment", environment)
                .put("$screen_width", screenWidth)
                .put("$screen_height", screenHeight)
                .put("$real_screen_width", realScreenWidth)
                .put("$real_screen_height", realScreenHeight)
                .put("$brand", this.brand)
                .put("$manufacturer", this.manufacturer);
    }

    /**
     * Produces {"group_info": [...], "variables": {...}}, and with the default empty lists both
     * parts are present but empty. Example: one record with layerId 2, expId 5 and groupId 9
     * becomes {"layer":2,"exp":5,"group":9} in the array.
     */
    public JSONObject toAbTestJson() throws JSONException {
        JSONArray groupInfos = new JSONArray();
        for (EventRecord groupInfo : this.groupInfos) {
            groupInfos.put(new JSONObject()
                    .put("layer", groupInfo.layerId)
                    .put("exp", groupInfo.expId)
                    .put("group", groupInfo.groupId));
        }
        JSONObject variables = new JSONObject();
        for (Triplet variable : this.variables) {
            // JSONObject.put replaces an existing key, so when variable names repeat, the last
            // triplet with that name wins.
            variables.put(variable.second, variable.third);
        }
        return new JSONObject().put("group_info", groupInfos)
                .put("variables", variables);
    }

    /**
     * @return the identity, app and system JSON merged into one object.
     */
    public JSONObject toJsonAll() throws JSONException {
        // The identity, app and system groups use disjoint keys, so merging them into one object
        // keeps every entry.
        JSONObject res = new JSONObject();
        SafeJsonObject.putAll(res, toIdentityJson());
        SafeJsonObject.putAll(res, toAppJson());
        SafeJsonObject.putAll(res, toSystemJson());
        return res;
    }

    /**
     * @return the identifier map.
     */
    public Map<String, String> toMap() {
        // TreeMap iterates in key order whatever the insertion order, and it accepts null values,
        // so unset identifiers appear as entries mapped to null.
        Map<String, String> res = new TreeMap<>();
        res.put("vid", vid);
        res.put("uid", uid);
        res.put("imsi", imsi);
        res.put("imei", imei);
        res.put("oaid", oaid);
        res.put("void", vaid);
        res.put("aaid", aaid);
        res.put("channel", channel);
        res.put("androidId", androidId);
        return res;
    }

    /**
     * The network type, IMEI, IMSI, Android id and distinct id are read again on every call. The
     * OAID, VAID and AAID are fetched again only when at least one of them is blank, and then all
     * three are replaced together, so a value that MiitHelper obtains late can still be filled in.
     */
    public void refresh(Context context) {
        this.networkType = NetworkUtils.currentNetworkType(context);
        this.imei = DeviceUtils.getImei(context);
        this.imsi = DeviceUtils.getImsi(context);
        this.androidId = DeviceUtils.getAndroidId(context);
        this.distinctId = UdidManager.getUdid();

        if (StringUtils.isBlank(this.oaid) || StringUtils.isBlank(this.vaid)
                || StringUtils.isBlank(this.aaid)) {
            this.oaid = MiitHelper.getOaid();
            this.vaid = MiitHelper.getVaid();
            this.aaid = MiitHelper.getAaid();
        }
    }

    /**
     * Collects the device, app and identity information.
     *
     * @param context the {@link Context} of the app.
     * @return the collected information.
     */
    public static CollectedDeviceInfo collect(Context context) {
        CollectedDeviceInfo infos = new CollectedDeviceInfo();

        SpStore spStore = SpStore.DEFAULT_STORE;
        // A uid or vid that was never stored defaults to an empty string, not null.
        infos.uid = spStore.getString("uid", "");
        infos.vid = spStore.getString("vid", "");
        infos.brand = StringUtils.safeText(Build.BRAND);
        infos.manufacturer = Build.MANUFACTURER;
        infos.model = StringUtils.safeTrim(Build.MODEL);

        // Device fingerprinting.
        infos.imei = DeviceUtils.getImei(context);
        infos.imsi = DeviceUtils.getImsi(context);
        infos.mac = DeviceUtils.getMacAddress(context);
        infos.distinctId = UdidManager.getUdid();
        infos.oaid = MiitHelper.getOaid();
        infos.vaid = MiitHelper.getVaid();
        infos.aaid = MiitHelper.getAaid();
        infos.androidId = DeviceUtils.getAndroidId(context);

        infos.networkType = NetworkUtils.currentNetworkType(context);

        // Screen
        Pair<Integer, Integer> size = DeviceUtils.getScreenSize(context);
        // Both size pairs hold the width in first and the height in second; the plain and real
        // sizes fill separate fields.
        infos.screenWidth = size.first;
        infos.screenHeight = size.second;
        size = DeviceUtils.getRealScreenSize(context);
        infos.realScreenWidth = size.first;
        infos.realScreenHeight = size.second;

        infos.packageName = context.getPackageName();
        infos.appLabel = AppInfo.getAppName();
        infos.signCertSha256 = AppInfo.getSignatureSha256();
        infos.appVersion = AppInfo.getVersionName();
        // The version code is stored as text, so a code of 153 becomes "153".
        infos.versionCode = String.valueOf(AppInfo.getVersionCode());

        // Security evaluation
        infos.root = false;
        infos.emulator = false;
        infos.xposed = XposedChecker.isXposedInstalled();
        infos.harmonyOs = DeviceUtils.isHarmonyOs();

        // Hardware info
        infos.systemVersion = Build.VERSION.RELEASE;
        infos.cpu = DeviceUtils.getCpuModel();
        infos.ram = DeviceUtils.getTotalMemory();
        infos.rom = DeviceUtils.getTotalStorage();

        // The SDK version is a fixed literal. userAgent, environment, umid, zxid, zxappaid and
        // smid start empty and are filled later through their setters.
        infos.sdkVersion = "1.11.0_153";
        infos.userAgent = "";
        infos.environment = "";
        SpStore idStore = SpStore.ID_STORE;
        // The sid comes from ID_STORE, the store that setSid writes, while uid and vid come from
        // DEFAULT_STORE.
        infos.sid = idStore.getString("sid", "");
        infos.umid = "";
        infos.zxid = "";
        infos.zxappaid = "";
        infos.smid = "";

        return infos;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getOaid() {
        return oaid;
    }

    public String getVaid() {
        return vaid;
    }

    public String getAaid() {
        return aaid;
    }

    /**
     * null is replaced by an empty list so that toAbTestJson can iterate without a check. A
     * non-null list is kept by reference, so later changes made by the caller show up in the JSON.
     */
    public void setGroupInfos(List<EventRecord> groupInfos) {
        this.groupInfos = groupInfos == null ? Collections.emptyList() : groupInfos;
    }

    /**
     * Same null handling as setGroupInfos.
     */
    public void setVariables(List<Triplet> variables) {
        this.variables = variables == null ? Collections.emptyList() : variables;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getCpu() {
        return cpu;
    }

    public String getRam() {
        return ram;
    }

    public String getRom() {
        return rom;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getMac() {
        return mac;
    }

    public boolean isRoot() {
        return root;
    }

    public boolean isEmulator() {
        return emulator;
    }

    public boolean isXposed() {
        return xposed;
    }
}
