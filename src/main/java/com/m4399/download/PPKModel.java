/*
 * Picks one package download from a server response's ppk_list. It prefers the entry whose type
 * matches the GPU type stored in Config and falls back to the entry of type 0. parse() fills the
 * URL, MD5 and size read by the getters, and sets the flag returned by support() to false when
 * neither entry has a URL. isEmpty() reports false whatever was parsed.
 */
package com.m4399.download;

import android.text.TextUtils;

import com.m4399.framework.config.Config;
import com.m4399.framework.config.SysConfigKey;
import com.m4399.framework.models.ServerModel;
import com.m4399.framework.utils.JSONUtils;

import java.io.Serializable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.collection.ArrayMap;

public class PPKModel extends ServerModel implements Serializable {

    private String mDownloadUrl = "";
    private String mDownloadMD5 = "";
    private long mDownloadSize = 0;
    private boolean mIsGpuSuport;

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void clear() {
    }

    @Override
    public void parse(JSONObject json) {
        // Starts as supported; only the no-match branch below clears it.
        mIsGpuSuport = true;

        Integer gpuType = (Integer) Config.getValue(SysConfigKey.GPU_TYPE);

        ArrayMap<String, JSONObject> gpuTypeDatas = new ArrayMap<>();

        JSONArray ppkList = JSONUtils.getJSONArray("ppk_list", json);
        JSONObject defaultDownloadJson = null;

        // Each entry is stored under its type as a string, so a later entry of the same type
        // replaces an earlier one. A type-0 entry becomes the fallback only when its url is
        // non-empty.
        for (int i = 0; i < ppkList.length(); i++) {
            JSONObject jsonObject = JSONUtils.getJSONObject(i, ppkList);

            int type = JSONUtils.getInt("type", jsonObject);

            if (type == 0 && !TextUtils.isEmpty(JSONUtils.getString("url", jsonObject))) {
                defaultDownloadJson = jsonObject;
            }

            gpuTypeDatas.put(String.valueOf(type), jsonObject);
        }

        // A matching GPU entry with a url overrides the type-0 fallback. For example, with GPU
        // type 2 and entries of types 0 and 2 that both carry urls, the type-2 entry is used.
        JSONObject matchedDownloadJson = gpuTypeDatas.get(String.valueOf(gpuType));
        if (!TextUtils.isEmpty(JSONUtils.getString("url", matchedDownloadJson))) {
            defaultDownloadJson = matchedDownloadJson;
        }

        if (defaultDownloadJson == null) {
            mIsGpuSuport = false;

            Iterator<String> it = gpuTypeDatas.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();

                JSONObject data = gpuTypeDatas.get(key);
                String url = JSONUtils.getString("url", data);
                if (!TextUtils.isEmpty(url)) {
                    break;
                }
            }
        } else {
            // The fields keep their empty defaults when no usable entry was found.
            mDownloadUrl = JSONUtils.getString("url", defaultDownloadJson);
            mDownloadMD5 = JSONUtils.getString("md5_file", defaultDownloadJson);
            mDownloadSize = JSONUtils.getLong("size", defaultDownloadJson);
        }
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public String getDownloadMd5() {
        return mDownloadMD5;
    }

    public long getDownloadSize() {
        return mDownloadSize;
    }

    public boolean support() {
        return mIsGpuSuport;
    }
}
