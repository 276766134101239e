/*
 * Holds what a ppk package describes: the directory its obb data is copied to and the total
 * compressed size of its files. parse reads dataBaseInfo.copyPath from the decoded manifest and
 * passes it through comfirmTheTargetPath. A fixed obb directory on the device overrides the
 * manifest path. The zip reader sets the size separately through setUpzipSize. isEmpty stays true
 * until both a nonzero size and a non-empty path are present.
 */
package com.m4399.download.install.ppk;

import android.text.TextUtils;

import com.m4399.framework.models.ServerModel;
import com.m4399.framework.utils.JSONUtils;

import java.io.File;

import org.json.JSONObject;

public class PackInfo extends ServerModel {

    /**
     * Checked before the second directory, so it wins when both exist.
     */
    private static final String TARGET_PATH_DIR1 = "/mnt/shell/emulated/obb";
    private static final String TARGET_PATH_DIR2 = "/storage/emulated/obb";
    private String mObbPath;
    private long mUpzipSize;

    /**
     * The last path segment is dropped, for example "/a/b/c" becomes "/a/b". The result is kept
     * only when neither obb directory exists. A value with no "/" is kept as it is.
     */
    private String comfirmTheTargetPath(String defaultTargetPath) {
        
        String copyPath = defaultTargetPath;
        File file1 = new File(TARGET_PATH_DIR1);
        File file2 = new File(TARGET_PATH_DIR2);
        
        // A null path skips trimming and stays null unless an obb directory exists.
        if (copyPath != null && copyPath.lastIndexOf("/") >= 0) {
            copyPath = copyPath.substring(0, copyPath.lastIndexOf("/"));
        }
        if (file1.exists()) {
            copyPath = TARGET_PATH_DIR1;
        } else if (file2.exists()) {
            copyPath = TARGET_PATH_DIR2;
        }
        return copyPath;
    }

    @Override
    public void parse(JSONObject json) {
        JSONObject dataBaseInfo = JSONUtils.getJSONObject("dataBaseInfo", json);
        mObbPath = JSONUtils.getString("copyPath", dataBaseInfo);
        mObbPath = comfirmTheTargetPath(mObbPath);
    }

    @Override
    public void clear() {

    }

    public String getObbPath() {
        return mObbPath;
    }

    public long getUpzipSize() {
        return mUpzipSize;
    }

    @Override
    public boolean isEmpty() {
        // A size of 0 covers a read that failed before setUpzipSize and an archive with no file
        // entries.
        return mUpzipSize == 0 || TextUtils.isEmpty(mObbPath);
    }

    public void setUpzipSize(long size) {
        mUpzipSize = size;
    }
}
