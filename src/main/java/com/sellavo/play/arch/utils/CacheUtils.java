/*
 * Measures and clears app cache storage: getCacheSize sums file lengths recursively under the
 * internal cache, a caller-given path and, only when external storage is mounted, the external
 * cache. cleanCache removes those cache directories depth-first through deleteDir.
 */
package com.sellavo.play.arch.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheUtils {
    /**
     * 获取缓存的大小
     */
    public static String getCacheSize(Context context, String videoPath) {
        long fileSize = getFolderSize(context.getCacheDir());
        File dataFile = new File(videoPath);
        fileSize += getFolderSize(dataFile);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            fileSize += getFolderSize(context.getExternalCacheDir());
        }
        try {
            // Integer division truncates to whole kilobytes, so 2047 bytes become 1; if formatting
            // throws, the fallback below is returned.
            return NumUtils.getNumFormatB12(fileSize / 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0KB";
    }

    private static long getFolderSize(File file) {
        long size = 0;
        try {
            // A path that is not a directory gives a null list, so the loop throws; the catch then
            // returns what was summed so far, which is 0 here.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size += getFolderSize(aFileList);
                } else {
                    size += aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 清除应用的缓存
     */
    public static void cleanCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Children go first because a non-empty directory cannot be deleted; the first failure
            // aborts and leaves the remaining entries in place.
            for (String aChildren : children) {
                boolean success = deleteDir(new File(dir, aChildren));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
}
