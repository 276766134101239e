/*
 * Helpers for the end of a download and its diagnostics. The rename methods turn the finished temp
 * file into its final name. The base name comes from the current split APK, the OBB entry or the
 * app name, and the extension from the MIME type or the URL; the final path is then written back
 * with setFileName. Other helpers prune stale OBB files, fill a missing MIME type from
 * Content-Type, mark success and post it on RxBus, and append timestamped entries to per-header
 * log files. downloadRename logs a failed rename through printApmLog.
 */
package com.m4399.download.utils;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.m4399.download.DownloadModel;
import com.m4399.download.DownloadStatus;
import com.m4399.download.OBBModel;
import com.m4399.download.SplitApkModel;
import com.m4399.download.StorageManager;
import com.m4399.framework.BaseApplication;
import com.m4399.framework.rxbus.RxBus;
import com.m4399.framework.utils.FileUtils;
import com.m4399.framework.utils.JSONUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpResponse;

import rx.Observable;
import rx.Subscriber;

import rx.android.schedulers.AndroidSchedulers;

public class DownloadUtils {

    /**
     * External storage path plus the application root path plus "bazaar/", computed once when the
     * class loads.
     */
    public static final String APM_LOG_DIR = StorageManager.getExternalSdcardPath()
            + BaseApplication.getApplication().getRootPath()
            + "/bazaar/";
    /**
     * Suffix added to each header, so printApmLog("setting", ...) appends to APM_LOG_DIR +
     * "setting.meta.log".
     */
    public static final String APM_LOG_TYPE = ".meta.log";

    /**
     * 删除老的obb文件
     */
    public static void deleteOldObbFiles(String filePath, List<OBBModel.ObbInfo> downList) {
        // Any exception, such as a null directory listing or a null downList, is caught and
        // printed, so callers never see it.
        try {
            // Only a path ending in "obb" is acted on; its parent directory is the one pruned.
            if (TextUtils.isEmpty(filePath) || !filePath.endsWith("obb"))
                return;
            File file = new File(filePath);
            File dir = file.getParentFile();
            File[] old = dir.listFiles();
            // Each sibling ending in "obb" that no ObbInfo name matches is deleted, and that
            // includes the given file.
            for (File file1 : old) {
                if (file1.getPath().endsWith("obb")) {
                    if (!isObbFileInDownList(file1, downList)) {
                        file1.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matching is by substring: "/x/main.1.pkg.obb" is kept if any entry's name is
     * "main.1.pkg.obb". An empty list returns false for every file.
     */
    private static boolean isObbFileInDownList(File file1, List<OBBModel.ObbInfo> downList) {
        for (OBBModel.ObbInfo obbInfo : downList) {
            if (file1.getAbsolutePath().contains(obbInfo.getObbFileName()))
                return true;
        }
        return false;
    }

    /**
     * Synchronized on the class, so concurrent entries do not interleave in a file. An empty
     * header or empty content writes nothing.
     */
    public synchronized static void printApmLog(String header, String content) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(header))
            return;

        FileOutputStream os = null;
        try {
            // Example: header "Game" gives APM_LOG_DIR + "Game.meta.log"; missing directories and
            // the file are created first.
            File desFile = new File(APM_LOG_DIR + header + APM_LOG_TYPE);
            File path = desFile.getParentFile();
            if (!path.exists()) {
                path.mkdirs();
            }
            if (!desFile.exists()) {
                desFile.createNewFile();
            }
            //文件流输入实例化
            os = new FileOutputStream(desFile, true);
            //写入文件
            os.write((getFormateDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n" + content + "\n\n").getBytes(Charset.forName("UTF-8")));
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    //关闭关闭会抛出异常 这里try cache 就行了
                }
            }
        }

    }

    public synchronized static void printApmLogSetting(String content) {
        printApmLog("setting", content);
    }

    /**
     * 根据sdf模板格式化当前时间为日期格式字符串
     */
    private static String getFormateDateString(long date, String sdf) {
        // A new formatter per call, since SimpleDateFormat instances are not thread-safe to share;
        // it uses the default locale.
        SimpleDateFormat sdfFormater = new SimpleDateFormat(sdf);
        return sdfFormater.format(new Date(date));
    }

    /**
     * 检查mimeType是否为合法值, 当为空时则从Content-Type中获取
     */
    public static void parseMimeType(DownloadModel downloadModel, HttpResponse response) {
        // An existing MIME type is kept; the response header is consulted only when it is empty.
        String mimeType = downloadModel.getMimeType();
        if (!TextUtils.isEmpty(mimeType)) {
            return;
        }

        String contentTypeValue;
        Header contentTypeHeader = response.getFirstHeader("Content-Type");
        try {
            if (contentTypeHeader == null) {
                return;
            }

            contentTypeValue = contentTypeHeader.getValue();
            // Example: "Application/Vnd.Android.Package-Archive; charset=UTF-8" becomes
            // "application/vnd.android.package-archive".
            contentTypeValue = contentTypeValue.trim().toLowerCase(Locale.ENGLISH);
            int colon = contentTypeValue.indexOf(';');
            if (colon != -1) {
                contentTypeValue = contentTypeValue.substring(0,
                        colon);
            }
            mimeType = contentTypeValue;
            downloadModel.setMimeType(mimeType);
        } catch (NullPointerException ex) {

        }
    }

    public static File downloadRenameSplit(DownloadModel downloadModel, File temp) {
        /**
         * 对下载完成后的文件进行重命名
         */
        String fileName;
        // The index of the split being downloaded is read from the extras; a null list or an
        // out-of-range index falls back to the base name "temp".
        int splitIndex = JSONUtils.getInt("split_current_down_index", downloadModel.getExtras());
        List<SplitApkModel.ApkInfo> splitApkInfos = downloadModel.getSplitApkInfos();
        if (splitApkInfos != null && splitIndex < splitApkInfos.size())
            fileName = splitApkInfos.get(splitIndex).getApkFileName();
        else fileName = "temp";
        // The ".apk" suffix is stripped so the extension is added only once, when the new name is
        // built.
        if (fileName.endsWith(".apk"))
            fileName = fileName.substring(0, fileName.length() - ".apk".length());

        // A missing MIME type is posted on "tag.mime.null" with the id, URL and package, then
        // defaulted to the APK type, so the extension lookup below gets a value.
        if (downloadModel.getMimeType() == null) {
            RxBus.get().post("tag.mime.null", "GameId: " + downloadModel.getId() + "  " + "GameUrl: " + downloadModel.getDownloadUrl() + " " + "GamePackageName: " + downloadModel.getPackageName());
            downloadModel.setMimeType("application/vnd.android.package-archive");
        }

        String extName = FileUtils.paseFileExtension(downloadModel.getMimeType());
        String downUrl = downloadModel.getDownloadUrl();
        // If the URL does not end with the MIME-derived extension, the text after the URL's last
        // dot is used instead, e.g. ".../game.zip" gives "zip".
        if (!downUrl.endsWith(extName)) {
            extName = downUrl.substring(downUrl.lastIndexOf('.') + 1);
        }
        String oldFileName = temp.getAbsolutePath();
        String newFileName = FileUtils.bulidFileNameAndCheckExist(temp.getParent(), fileName, extName);

        //下载完成后执行重命名操作
        FileUtils.renameTo(oldFileName, newFileName);
        downloadModel.setFileName(newFileName);

        temp = new File(newFileName);

        return temp;
    }

    /**
     * With isSetObbExist, the base name is the OBB at "obb_current_down_index" (or "temp");
     * otherwise it is the app name.
     */
    public static File downloadRename(DownloadModel downloadModel, File temp, boolean isSetObbExist) {
        /**
         * 对下载完成后的文件进行重命名
         */
        String fileName;
        if (isSetObbExist) {
            int obbIndex = JSONUtils.getInt("obb_current_down_index", downloadModel.getExtras());
            List<OBBModel.ObbInfo> obbList = downloadModel.getObbList();
            if (obbList != null && obbIndex < obbList.size())
                fileName = obbList.get(obbIndex).getObbFileName();
            else fileName = "temp";
            if (fileName.endsWith(".obb"))
                fileName = fileName.substring(0, fileName.length() - ".obb".length());
        } else {
            fileName = downloadModel.getAppName();
        }

        // Patches get a suffix, e.g. "Game" becomes "Game-patch".
        if (downloadModel.isPatch())
            fileName += "-patch";

        if (downloadModel.getMimeType() == null) {
            RxBus.get().post("tag.mime.null", "GameId: " + downloadModel.getId() + "  " + "GameUrl: " + downloadModel.getDownloadUrl() + " " + "GamePackageName: " + downloadModel.getPackageName());
            downloadModel.setMimeType("application/vnd.android.package-archive");
        }

        String extName = FileUtils.paseFileExtension(downloadModel.getMimeType());
        String downUrl = downloadModel.getDownloadUrl();
        if (!downUrl.endsWith(extName)) {
            extName = downUrl.substring(downUrl.lastIndexOf('.') + 1);
        }
        // Source 2 forces the "jar" extension, overriding both the MIME type and the URL.
        if (downloadModel.getSource() == 2) {
            extName = "jar";
        }
        // A file named "<base>.obb" already in the temp directory is deleted before the rename.
        if (isSetObbExist) {
            String parentPath = temp.getParent();
            File file = new File(parentPath + File.separator + fileName + ".obb");
            if (file.exists()) {
                FileUtils.deleteFile(file.getAbsolutePath());
            }
        }

        String oldFileName = temp.getAbsolutePath();
        String newFileName = FileUtils.bulidFileNameAndCheckExist(temp.getParent(), fileName, extName);

        //下载完成后执行重命名操作
        boolean rename = FileUtils.renameTo(oldFileName, newFileName);
        // setFileName runs even when the rename fails, so on a null return the model still holds
        // the new path.
        downloadModel.setFileName(newFileName);
        // On success the new File is returned, with a log entry if it does not exist; on failure
        // the failure is logged and null is returned.
        if (rename) {
            File after = new File(newFileName);
            if (!after.exists())
                printApmLog(downloadModel.getAppName(), "renameTo结束，文件名处理出错！ " + "fullName: " + newFileName + " , old : " + oldFileName);
            return after;
        } else printApmLog(downloadModel.getAppName(), "renameTo失败，下载文件找不到！ " + "fullName: " + " , old : " + oldFileName);
        return null;
    }

    /**
     * 下载成功
     */
    public static void downloadSuccess(DownloadModel downloadModel) {
        // The status is set before posting, so "tag.download.completed" subscribers see Success;
        // virtual-app downloads only get the status change.
        downloadModel.setStatus(DownloadStatus.Success);
        if (!downloadModel.isVirtualApp()) {
            RxBus.get().post("tag.download.completed", downloadModel);
        }
    }

    /**
     * One "name:value" line per header; a null array gives a fixed message and an empty array
     * gives "".
     */
    public static String getHeaders(Header[] headerArray) {
        if (headerArray == null) {
            return "ResponseHeader为空";
        }

        StringBuilder sb = new StringBuilder();
        for (Header header : headerArray) {
            sb.append(header.getName()).append(":").append(header.getValue()).append("\n");
        }

        return sb.toString();
    }

    public static void showToaster(String content) {
        // Delivery is moved to the main thread so callers on any thread can show a toast; errors
        // are ignored.
        Observable.just(content).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        ToastUtils.show(s);
                    }
                });
    }
}
