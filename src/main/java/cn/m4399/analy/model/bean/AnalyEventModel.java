/*
 * Builds one analytics event record and renders it as a JSON string for reporting. The constructor
 * marks whether today is the first-install day and takes a snapshot of the engine's identity, app
 * and system JSON. startTracker and toJsonString share a timestamp map held by AnalyticsSdk to
 * attach a duration. makeClientTimestamp must run before toJsonString, or the id and
 * client_timestamp stay unset.
 */
package cn.m4399.analy.model.bean;

import cn.m4399.analy.AnalyticsSdk;
import cn.m4399.analy.CollectedDeviceInfo;
import cn.m4399.analy.Logger;
import cn.m4399.analy.RandomUtils;
import cn.m4399.analy.SpStore;
import cn.m4399.analy.StringUtils;
import cn.m4399.analy.TimeUtils;

import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyEventModel extends BaseAnalyModel {

  private static final long serialVersionUID = -3689817117569368697L;

  // 业务的 tag，尽量区分业务前缀，以使 key 尽量唯一
  private String mTag;

  // 设备信息/用户信息/渠道信息的 json，JSONObject::toString()。
  private String mUserInfo = "{}";
  private String mAppInfo = "{}";
  private String mEnv = "{}";

  // 日志流向
  private String mLogRoute = "[]";

  public AnalyEventModel(String evt) {
    super(evt);
    // 判断是否为首次安装当天
    boolean isDailyActivated;
    // The first construction ever stores the current time and counts as the first day; later
    // constructions compare the stored time with today's calendar day.
    if (SpStore.DEFAULT_STORE.contains("$first_install_time")) {
      Date time = new Date(SpStore.DEFAULT_STORE.getLong("$first_install_time", 0));
      isDailyActivated = TimeUtils.isSameDay(time, new Date());
    } else {
      SpStore.DEFAULT_STORE.putLong("$first_install_time", TimeUtils.now());
      isDailyActivated = true;
    }
    put("$is_first_day", isDailyActivated);

    CollectedDeviceInfo device = AnalyticsSdk.getEngine();
    try {
      // If one of these calls throws, the fields assigned before it keep their JSON and the rest
      // stay "{}".
      mUserInfo = device.toIdentityJson().toString();
      mAppInfo = device.toAppJson().toString();
      mEnv = device.toSystemJson().toString();
    } catch (JSONException e) {
      Logger.logStackTrace(e);
    }
  }

  @Override
  public void makeClientTimestamp() {
    super.makeClientTimestamp();
    // The id is the client timestamp plus 8 random characters, e.g. timestamp 123 gives "123_"
    // followed by those characters.
    setId(createTimestamp + "_" + RandomUtils.randomString(8));
  }

  /**
   * 事件跟踪开始
   *
   * @param tag 自定义的 tag，需要确保全局唯一
   */
  public void startTracker(String tag) {
    mTag = tag;
    AnalyticsSdk.getEventTimestamps().put(getKey(), TimeUtils.now());
  }

  /**
   * 事件跟踪结束，并加上相关属性
   */
  private void stopTracker() {
    Map<String, Long> events = AnalyticsSdk.getEventTimestamps();
    // Only a tracker opened by startTracker under the same key yields a duration; removing the
    // entry means a second call adds nothing new.
    Long lastTimestamp = events.get(getKey());
    if (lastTimestamp != null) {
      events.remove(getKey());
      put("$event_duration", TimeUtils.now() - lastTimestamp);
    }
  }

  @Override
  public String toJsonString() {
    // Closing the tracker here puts $event_duration into the properties before they are serialized
    // below.
    stopTracker();
    JSONObject jsonObject = new JSONObject();
    try {
      CollectedDeviceInfo deviceInfo = AnalyticsSdk.getEngine();
      jsonObject
          .put(
              "userinfo",
              new JSONObject(mUserInfo)
                  .put("vid", deviceInfo.getVid())
                  .put("$sid", deviceInfo.getSid()))
          .put("appinfo", new JSONObject(mAppInfo))
          .put("env", new JSONObject(mEnv))
          .put("event", name)
          .put("client_timestamp", createTimestamp)
          .put("$flush_time", sendTimestamp)
          .put("reporting_id", getId());
      try {
        // A null route was stored as "", which fails to parse as an array and is sent as that
        // plain string instead.
        jsonObject.put("$logroute", new JSONArray(mLogRoute)); // json array
      } catch (JSONException e) {
        jsonObject.put("$logroute", mLogRoute); // string
        Logger.logStackTrace(e);
      }
      jsonObject.put("properties", propertiesModel.toJsonObject());
    } catch (JSONException e) {
      Logger.logStackTrace(e);
    }
    return jsonObject.toString();
  }

  /**
   * 作为 tracker 的形式，作为 key 的作用是 {@link #startTracker(String)} 与 {@link #stopTracker()} 的唯一性标识，可以支持多事件同时跟踪。
   *
   * @return 唯一性 key
   */
  public String getKey() {
    // Name and tag are joined without a separator, e.g. name "pay" and tag "x1" give "payx1"; a
    // null part counts as empty.
    return StringUtils.nullToEmpty(name) + StringUtils.nullToEmpty(mTag);
  }

  public void setLogRoute(String logroute) {
    mLogRoute = StringUtils.nullToEmpty(logroute);
  }

  public void setTag(String tag) {
    mTag = tag;
  }
}
