package cn.m4399.analy;

import cn.m4399.analy.api.MobileEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class AbTestEvents {
    public static void reportAbTestTrigger() {
        MobileEvent.maker("$ABTestTrigger").commit();
    }

    /**
     * 变量预获取上报
     *
     * @param interf  数据读取的接口
     * @param var     变量名称
     * @param timeout 超时时间
     */
    public static void reportPreget(String interf, String var, Integer timeout) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("info", "preget");
            ext.put("interf", interf);
            ext.put("var", var);
            ext.put("timeout", timeout);
        } catch (JSONException e) {
            Logger.logStackTrace(e);
        }
        MobileEvent.maker("$ABTestDebug").property("ext", ext).commit();
    }

    /**
     * 变量超时上报
     *
     * @param var     变量名称
     * @param def     默认值
     * @param timeout 超时时间
     */
    public static <T> void reportTimeout(String var, T def, Integer timeout) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("info", "timeout");
            ext.put("var", var);
            ext.put("default", def);
            ext.put("timeout", timeout);
        } catch (JSONException e) {
            Logger.logStackTrace(e);
        }
        MobileEvent.maker("$ABTestDebug").property("ext", ext).commit();
    }

    /**
     * 请求失败时上报
     *
     * @param var     变量名称
     * @param def     默认值
     * @param timeout 超时时间
     * @param message 失败信息
     */
    public static <T> void reportRequestFailure(String var, T def, Integer timeout, String message) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("info", "request_failure");
            ext.put("var", var);
            ext.put("default", def);
            ext.put("timeout", timeout);
            ext.put("message", message);
        } catch (JSONException e) {
            Logger.logStackTrace(e);
        }
        MobileEvent.maker("$ABTestDebug").property("ext", ext).commit();
    }

    /**
     * 变量获取上报
     *
     * @param interf    数据读取的接口
     * @param var       变量名称
     * @param value     值
     * @param def       默认值
     * @param timeout   超时时间
     * @param abVersion 上报的 message 字段
     * @param duration  耗时
     */
    public static <T> void reportGot(String interf, String var, T value, T def, Integer timeout, String abVersion, long duration) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("info", "got");
            ext.put("interf", interf);
            ext.put("var", var);
            ext.put("value", value);
            ext.put("default", def);
            ext.put("timeout", timeout);
            ext.put("message", abVersion);
        } catch (JSONException e) {
            Logger.logStackTrace(e);
        }
        MobileEvent.maker("$ABTestDebug").property("ext", ext).property("$event_duration", duration).commit();
    }

    /**
     * 远程获取统计上报
     *
     * @param message  上报的信息
     * @param duration 耗时
     */
    public static void reportRemoteGet(String message, long duration) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("info", "got");
            ext.put("interf", "getremote");
            ext.put("message", message);
        } catch (JSONException e) {
            Logger.logStackTrace(e);
        }
        MobileEvent.maker("$ABTestDebug").property("ext", ext).property("$event_duration", duration).commit();
    }
}
