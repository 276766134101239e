/*
 * Parses a server ppk_list into the single download entry (url, md5_file, size) that fits this
 * device's GPU, and records whether a usable entry exists. parse fills the fields and the support
 * flag, and the getters and toJSONObject read them back. isEmpty judges the url, and clear resets
 * it.
 */
package com.obrevan;

import android.text.TextUtils;

import com.m4399.framework.config.Config;
import com.m4399.framework.config.SysConfigKey;
import com.m4399.framework.models.ServerModel;
import com.m4399.framework.utils.JSONUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ppk_list
 */
public class PPKInfoModel extends ServerModel implements Serializable {

    private String mDownloadUrl = "";

    private String mDownloadMD5 = "";

    private long mDownloadSize = 0;

    /**
     * 当前GPU是否支持ppk
     */
    private boolean mIsGpuSuport;


    /**
     * 清空内存对象
     */
    @Override
    public void clear() {
        // After clear the url is null, which isEmpty also counts as empty.
        this.mDownloadUrl = null;
        this.mDownloadMD5 = null;
        this.mDownloadSize = 0;
    }

    @Override
    public void parse(JSONObject json) {
        //BaseConfig：支持ppk
        mIsGpuSuport = true;
        JSONObject result = null;
        // Entries are keyed by their type as a string, so a later entry with the same type
        // replaces the earlier one.
        Map<String, JSONObject> urlMap = new HashMap<>();
        JSONArray jsonArr = JSONUtils.getJSONArray("ppk_list", json);
        for (int i = 0; i < jsonArr.length(); i++) {
            JSONObject baseConfig = JSONUtils.getJSONObject(i, jsonArr);
            int type = JSONUtils.getInt("type", baseConfig);
            // Among type-0 entries that have a url, the last one in the list becomes the fallback
            // choice.
            if (type == 0 && !TextUtils.isEmpty(JSONUtils.getString("url", baseConfig))) {
                result = baseConfig;
            }
            urlMap.put(String.valueOf(type), baseConfig);
        }
        /**
         * 获取当前汇编返回的gpu对应的type
         */
        Integer gpuType = (Integer) Config.getValue(SysConfigKey.GPU_TYPE);
        // The entry whose type equals the GPU_TYPE config value wins over the fallback when its
        // url is non-empty. For example, with types 0 and 2 both having urls and GPU_TYPE set to
        // 2, the type-2 entry is picked.
        JSONObject currentUrlJson = urlMap.get(String.valueOf(gpuType));
        if (!TextUtils.isEmpty(JSONUtils.getString("url", currentUrlJson))) {
            result = currentUrlJson;
        }
        //如果返回type！=0会导致result == null
        if (result == null) {
            //不支持ppk
            mIsGpuSuport = false;
            Iterator<String> it = urlMap.keySet().iterator();
            while (it.hasNext()) {
                String gpu = it.next();
                JSONObject tmp = urlMap.get(gpu);
                if (!TextUtils.isEmpty(JSONUtils.getString("url", tmp))) {
                    break;
                }
            }
        } else {
            // The fields are written only when an entry was chosen. Otherwise they keep their
            // earlier values, and only the support flag drops to false.
            mDownloadUrl = JSONUtils.getString("url", result);
            mDownloadMD5 = JSONUtils.getString("md5_file", result);
            mDownloadSize = JSONUtils.getLong("size", result);
        }
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        JSONUtils.putObject("url", mDownloadUrl, json);
        JSONUtils.putObject("md5_file", mDownloadMD5, json);
        JSONUtils.putObject("size", mDownloadSize, json);
        return json;
    }

    public String getDownloadMd5() {
        return mDownloadMD5;
    }

    public long getDownloadSize() {
        return mDownloadSize;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(mDownloadUrl);
    }

    /**
     * @return ppk is support
     */
    public boolean support() {
        return this.mIsGpuSuport;
    }
}
