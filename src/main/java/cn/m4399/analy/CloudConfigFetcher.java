/*
 * Pulls remote SDK options at most once per calendar day and installs them. fetchCloudConfig
 * records the attempt time in the device store before sending. It then posts the mediaId with
 * timestamp and MD5 sign headers. On a response whose code is 1, it builds a new ConfOptions from
 * the data, using the current options for missing fields. The new options replace the active ones
 * through AnalyticsSdk.setListener, and most values are also written to the device store. HTTP
 * errors are logged, and a response that fails to parse is dropped.
 */
package cn.m4399.analy;

import cn.m4399.analy.support.network.HttpError;
import cn.m4399.analy.support.network.Request;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.collection.ArrayMap;

public class CloudConfigFetcher {
    public void fetchCloudConfig() {
        SpStore store = SpStore.DEVICE_STORE;
        // The stamp is written before the request, so a failed request is not retried until the
        // next day. A stored 0 falls on a past day, so the first call proceeds.
        if (isSameDay(store.getLong("$previous_change_config", 0L))) {
            // 当天只更新一次
            return;
        } else {
            store.putLong("$previous_change_config", System.currentTimeMillis());
        }

        long timestamp = TimeUtils.now();
        ConfigRequest.createPost()
            .headers(buildSignHeaders(timestamp))
            .params(buildParams())
            .url("https://config.example/cg/sdk/mediaConfig")
            .onError(new Request.ErrorCallback() {
                @Override
                public void onError(Request request, HttpError error) {
                    Logger.logStackTrace(error);
                }
            })
            .onResponse(new Request.ResponseCallback<String>() {
                @Override
                public void onResponse(Request request, HttpResult<String> result) {
                    try {
                        if (result == null || result.body == null) {
                            return;
                        }
                        Logger.debug("cloud_config=%s", result.body);
                        JSONObject bodyJson = new JSONObject(result.body);

                        // Only code 1 is applied; anything else leaves the current options in
                        // place.
                        if (bodyJson.getInt("code") != 1) {
                            return;
                        }
                        // 获取新 ConfOptions
                        ConfOptions oldOptions = AnalyticsSdk.getListener();
                        JSONObject data = bodyJson.getJSONObject("data");
                        // Each field falls back to the current option when absent, except
                        // sessionInterval, which falls back to a fixed 30000.
                        int sendBatchSize = data.optInt("sendBatchNum", oldOptions.getFlushBufferSize());
                        int sendInterval =
                            data.optInt("sendInterval", oldOptions.getFlushInterval());
                        int sessionInterval = data.optInt("sessionInterval", 30000);
                        boolean debuggable = data.optBoolean("debuggable", oldOptions.isDebuggable());
                        boolean verifyVid = data.optBoolean("verifyVid", oldOptions.isVerifyVid());
                        boolean autoTrack = data.optBoolean("autoTrace", oldOptions.isAutoTrace());
                        boolean heartbeat = data.optBoolean("useHeartbeat", oldOptions.isUseHeartbeat());
                        // The cancelled-events list is replaced as a whole. A missing array yields
                        // an empty set, which clears any earlier list.
                        JSONArray cancelledEventRaw = data.optJSONArray("cancelledEvents");
                        Set<String> cancelledEvents = new LinkedHashSet<>();
                        if(cancelledEventRaw != null){
                            for (int i = 0; i < cancelledEventRaw.length(); i++){
                                cancelledEvents.add(cancelledEventRaw.getString(i));
                            }
                        }

                        // The retry count is carried over from the current options; the response
                        // cannot change it.
                        ConfOptions newOptions = new ConfOptions(
                            AnalyticsSdk.getListener().getNetworkRetryCount(),
                            sendBatchSize,
                            sendInterval,
                            sessionInterval,
                            debuggable,
                            verifyVid,
                            autoTrack,
                            heartbeat,
                            cancelledEvents.toArray(new String[0])
                        );
                        // Readers that call getListener afterwards see the new values. Values
                        // already copied into fields, such as the channels' intervals and
                        // thresholds, keep their old values.
                        AnalyticsSdk.setListener(newOptions);
                        Logger.debug("newOptions=%s", newOptions);
                        SpStore sp = SpStore.DEVICE_STORE;
                        // 持久化
                        sp.putInt("send_batch_size", sendBatchSize);
                        sp.putInt("send_interval", sendInterval);
                        sp.putInt("session_interval", sessionInterval);
                        sp.putStringSet("events", cancelledEvents);
                        sp.putBoolean("verify_vid", verifyVid);
                        sp.putBoolean("auto_trace", autoTrack);
                        sp.putBoolean("heartbeat", heartbeat);

                    } catch (Exception e) {
                    }
                }
            })
            .send();
    }


    public static boolean isSameDay(long time) {
        Calendar calendar = Calendar.getInstance();
        // Encodes a day as year * 1000 + day of year. Day of year never exceeds 366, so two
        // different days never share a value; for example, day 45 of year Y gives Y*1000 + 45.
        // Both sides use the default time zone.
        int now = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTimeInMillis(time);
        int target = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);

        return now == target;
    }

    public static Map<String, String> buildSignHeaders(long timestamp) {
        String mediaId = AnalyticsSdk.getAppId();
        // The sign is the MD5 of this JSON text, a literal separator and the timestamp. The same
        // timestamp value goes into the timestamp header.
        String body = String.format("{\"mediaId\":\"%s\"}", mediaId);

        String sign = Md5Util.md5(body + "&SIGN_SALT&" + timestamp);
        Map<String, String> headers = new ArrayMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("timestamp", String.valueOf(timestamp));
        headers.put("sign", sign);

        return headers;
    }

    public static Map<String, String> buildParams() {
        Map<String, String> params = new ArrayMap<>();
        String mediaId = AnalyticsSdk.getAppId();
        params.put("mediaId", mediaId);
        return params;
    }

}
