/*
 * Converts download records between the downloads table and DownloadModel objects, and builds new
 * DownloadModel tasks from IDownloadModel inputs. buildDownloadInfo reads one cursor row column by
 * column, and loadDatabaseDownloads walks a full query through it to rebuild every saved model.
 * insertDownloadInfo, updateInfo and updateGameStates write a model back through
 * DownloadDatabaseAccess using the same column names. createDownloadTask stores split-APK and OBB
 * details as JSON extras, and buildDownloadPath later reads those extras to choose the target
 * directory. Several methods are static synchronized and therefore share the class lock.
 */
package com.m4399.download;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.m4399.download.Kidnap.KidnapHandler;
import com.m4399.download.database.DownloadDatabaseAccess;
import com.m4399.download.utils.DownloadUtils;
import com.m4399.framework.BaseApplication;
import com.m4399.framework.database.BaseDatabaseAccess;
import com.m4399.framework.manager.threadpool.ThreadCallback;
import com.m4399.framework.swapper.interfaces.IServerHostInterface;
import com.m4399.framework.utils.FileUtils;
import com.m4399.framework.utils.JSONUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 下载信息辅助类
 */
public class DownloadInfoHelper {

    /**
     * Maps the row the cursor currently points at to a new DownloadModel; the caller must position
     * and advance the cursor. Every column is looked up with getColumnIndexOrThrow, so a missing
     * column throws IllegalArgumentException instead of producing a default value. Field setting
     * is bracketed by beginInitial and endInitial on the model.
     */
    static synchronized DownloadModel buildDownloadInfo(Cursor cursor) {
        DownloadModel downloadModel = new DownloadModel();
        downloadModel.beginInitial();
        downloadModel.setId(getLong(cursor, "_id"));
        downloadModel.setDownloadUrl(getString(cursor, downloadModel.getDownloadUrl(), "url"));
        downloadModel.setAutoInstall(getBooleam(cursor, "auto_install"));
        downloadModel.setFileName(getString(cursor, downloadModel.getFileName(), "path"));
        downloadModel.setMimeType(getString(cursor, downloadModel.getMimeType(), "mimetype"));
        downloadModel.setVisibility(getInt(cursor, "visibility"));
        downloadModel.setStatus(getInt(cursor, "status"), false);
        downloadModel.setStatSource(getInt(cursor, "stat_source"));
        downloadModel.setStatFlag(getString(cursor, downloadModel.getStatFlag(), "stat_flag"));
        downloadModel.setExtras(getString(cursor, "", "extra"));
        downloadModel.setExtra2(getString(cursor, "", "extra2"));
        int source = getInt(cursor, "source");
        boolean isPatch = getBooleam(cursor, "patch");
        downloadModel.setIsPatch(isPatch);
        downloadModel.setDownloadMd5(getString(cursor, downloadModel.getPackageName(), "md5"));
        downloadModel.setIconUrl(getString(cursor, downloadModel.getIconUrl(), "iconUrl"));
        downloadModel.setLastMod(getLong(cursor, "lastmod"));
        downloadModel.setTotalBytes(getLong(cursor, "total_bytes"));
        downloadModel.setCurrentBytes(getLong(cursor, "current_bytes"));
        downloadModel.setAppName(getString(cursor, downloadModel.getAppName(), "title"));
        downloadModel.setDescription(getString(cursor, downloadModel.getDescription(), "description"));
        downloadModel.setSource(source);
        downloadModel.setPackageName(getString(cursor, downloadModel.getPackageName(), "packagename"));
        downloadModel.setHeaderETag(getString(cursor, downloadModel.getHeaderETag(),
                "etag"));
        downloadModel.setCreateDate(getLong(cursor, "createdate"));
        downloadModel.setPriority(getInt(cursor, "priority"));

        //扩展字段
        downloadModel.setGameId(getLong(cursor, "gameId"));
        downloadModel.setServer(getString(cursor, downloadModel.getServer(), "gameServer"));
        downloadModel.setStorageType(getInt(cursor, "storage"));
        // The virtual-app flag is read from the extras JSON key is_virtual_app, which
        // createDownloadTask writes as 1 or 0, rather than from a column of its own. This line
        // must therefore run after setExtras.
        downloadModel.setVirtualApp(JSONUtils.getBoolean("is_virtual_app", downloadModel.getExtras()));
        downloadModel.endInitial();
        return downloadModel;
    }

    /**
     * 构造下载地址
     */
    public static File buildDownloadPath(DownloadModel downloadModel) {
        // Returns null for a null model. Otherwise the directory depends on the storage type: 0
        // uses the app cache path, 1 and 2 use the OBB directory while OBB files are still pending
        // and the app path otherwise, and any other value uses an empty base path.
        if (downloadModel != null) {
            String downloadPath, filePathType;
            int storageType = downloadModel.getStorageType();
            // obb_apk_url is written by createDownloadTask only when the app has OBB files, so a
            // non-empty value marks a task that fetches OBB data before its APK.
            String obbApkUrl = JSONUtils.getString("obb_apk_url", downloadModel.getExtras());
            switch (storageType) {
                case 0:
                    downloadPath = StorageManager.getAppCachePath();
                    filePathType = DownloadSource.getPathBySourcekind(downloadModel.getSource());
                    break;
                case 1:
                case 2:
                    //检查obb是否下载完成
                    boolean obbDownloaded = JSONUtils.getBoolean("obb_downloaded", downloadModel.getExtras());
                    // Example: with obb_apk_url set and obb_downloaded 0, the OBB directory is
                    // returned at once, without the source sub-folder. Once obb_downloaded becomes
                    // true, control falls through to the app path so the APK lands there.
                    if (!TextUtils.isEmpty(obbApkUrl) && !obbDownloaded) {
                        //obb下载时，直接使用obb目录
                        File obbDir = new File(StorageManager.getObbPath(downloadModel.getPackageName(), downloadModel.isVirtualApp()));
                        if (storageType == 0) {
                            FileUtils.chmodAppCacheFile(obbDir);
                        }
                        return obbDir;
                    } else {
                        //apk下载时
                        downloadPath = StorageManager.getAppPath();
                    }
                    filePathType = DownloadSource.getPathBySourcekind(downloadModel.getSource());
                    break;
                default:
                    downloadPath = "";
                    filePathType = DownloadSource.getPathBySourcekind(downloadModel.getSource());
                    break;
            }
            // The final directory is built from the chosen base path and the folder type derived
            // from the download source.
            String toPath = StorageManager.createLivestrongPath(downloadPath, filePathType, 0);
            File dir = new File(toPath);
            // Only storage type 0 directories have their permissions adjusted through
            // chmodAppCacheFile.
            if (storageType == 0) {
                FileUtils.chmodAppCacheFile(dir);
            }
            return dir;
        }
        return null;
    }

    /**
     * clear data on the database, won't clear files.
     * 清除数据库数据，不删除文件
     */
    public static void clearDatabaseDownloads() {
        // Deletes every row, because the selection is null, but leaves downloaded files on disk.
        // The result count reaches an empty callback and is discarded, and any exception is only
        // printed.
        BaseDatabaseAccess databaseAccess = DownloadDatabaseAccess.getInstance();
        try {
            databaseAccess.delete(DownloadDatabaseAccess.DOWNLOAD_CONTENT_URI, null, null, new ThreadCallback<Integer>() {
                @Override
                public void onCompleted(Integer parameter) {

                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 根据{@link IDownloadModel}创建下载任务
     * @param download 待下载的内容
     * @param storageType 保存位置类型
     * @param priority 优先级
     */
    public static DownloadModel createDownloadTask(IDownloadModel download, int storageType, int priority) {
        // A null input yields null, so callers must check the result.
        if (download == null) {
            return null;
        }
        DownloadModel downloadModel = new DownloadModel();
        downloadModel.setTotalBytes(download.getDownloadSize());
        downloadModel.setPackageName(download.getPackageName());
        downloadModel.setGameId(download.getGameId());
        downloadModel.setServer(download.getServer());
        if (!TextUtils.isEmpty(download.getAppName())) {
            // Strips *, ?, backslash, < and / from the app name. The name is also part of the
            // log_file path below, so this keeps those characters out of that file name; for
            // example, "A/B?" becomes "AB".
            downloadModel.setAppName(download.getAppName().replaceAll("[*?\\\\</]", ""));
        }
        downloadModel.setIconUrl(download.getIconUrl());
        downloadModel.setStorageType(storageType);
        downloadModel.setCreateDate(System.currentTimeMillis());
        downloadModel.setPriority(priority);
        downloadModel.setDownloadUrl(download.getDownloadUrl());
        downloadModel.setDownloadMd5(download.getDownloadMd5());

        // The host interface may be null; in that case apm_log_udid stays empty and the extra is
        // not written.
        IServerHostInterface hostInterface = BaseApplication.getApplication().getServerHostInterface();
        String apmLogUdid = "";
        if (hostInterface != null) {
            apmLogUdid = hostInterface.changeApiHost(download.getPackageName(), 2);
        }
        downloadModel.putExtra("apk_version_code", download.getVersionCode());
        downloadModel.putExtra("game_anti_addiction_status", download.getZenvaRioStatus());
        if (!TextUtils.isEmpty(apmLogUdid)) {
            downloadModel.putExtra("apm_log_udid", apmLogUdid);
        }
        // The HTTP DNS host starts as the host of the main download URL. The OBB branch below
        // replaces it with the host of the first OBB URL.
        downloadModel.putExtra("http_dns_main_host_URL", KidnapHandler.getHostByUrl(download.getDownloadUrl()));
        downloadModel.putExtra("log_file", DownloadUtils.APM_LOG_DIR + downloadModel.getAppName() +
                ".meta.log");
        //判断是否为IAppDownloadModel
        if (download instanceof IAppDownloadModel) {
            IAppDownloadModel appDownload = (IAppDownloadModel) download;
            downloadModel.setStatFlag(appDownload.getStatFlag());

            //标记虚拟化
            if (appDownload.isVirtualApp()) {
                downloadModel.putExtra("is_virtual_app", 1);
                downloadModel.setVirtualApp(true);
            } else {
                downloadModel.putExtra("is_virtual_app", 0);
                downloadModel.setVirtualApp(false);
            }

            //判断是否是分包下载
            if (appDownload.isSplitApk()) {//分包下载
                // For a split download, the first APK's URL and md5 replace the model's own. The
                // whole list is saved as JSON, with the current index and downloaded count both
                // set to 0 to track progress. A null or empty list leaves the original URL in
                // place.
                SplitApkModel splitApkModel = appDownload.getSplitApkModel();
                if (splitApkModel != null && !splitApkModel.getList().isEmpty()) {
                    List<SplitApkModel.ApkInfo> apkList = splitApkModel.getList();
                    downloadModel.setDownloadMd5(apkList.get(0).getDownloadMd5());
                    downloadModel.setDownloadUrl(apkList.get(0).getDownloadUrl());

                    downloadModel.putExtra("split_apk_list",
                            downloadModel.apkList2JsonStr(apkList));
                    downloadModel.putExtra("split_current_down_index",
                            0);
                    downloadModel.putExtra("split_apk_downloaded", 0);
                }
            } else if (!TextUtils.isEmpty(appDownload.getSaiPkgName())) {
                //不分包则获取分包安装包名
                downloadModel.putExtra("split_installer_pkg_name", appDownload.getSaiPkgName());
            }

            //检查是否需要下载OBB
            OBBModel obb = appDownload.getOBBModel();
            // This step runs after the split step, so when both are present the first OBB file's
            // URL and md5 win. The app's own URL and md5 are kept as obb_apk_url and obb_apk_md5
            // so the APK can be fetched once the OBB files finish.
            if (obb != null && !obb.getList().isEmpty()) {
                List<OBBModel.ObbInfo> obb2List = obb.getList();

                //将数据设置到model中
                downloadModel.setDownloadMd5(obb2List.get(0).getDownloadMd5());
                downloadModel.setDownloadUrl(obb2List.get(0).getDownloadUrl());

                //将obb信息写入扩展字段
                downloadModel.putExtra("obb_list",
                        downloadModel.obbList2JsonStr(obb2List));
                downloadModel.putExtra("obb_current_down_index", 0);
                downloadModel.putExtra("obb_file_total_size", obb.getSize());
                downloadModel.putExtra("obb_apk_url", appDownload.getDownloadUrl());
                downloadModel.putExtra("obb_apk_md5", appDownload.getDownloadMd5());
                // The APK size is the total minus the OBB size; for example, a total of 500 and an
                // OBB size of 400 give 100.
                downloadModel.putExtra("obb_apk_size",
                        appDownload.getDownloadSize() - obb.getSize());
                downloadModel.putExtra("obb_downloaded", 0);

                downloadModel.putExtra("http_dns_main_host_URL", KidnapHandler.getHostByUrl(obb2List.get(0).getDownloadUrl()));
            }

        }

        // Only models that implement IDownloadPatchModel can set the patch flag; otherwise the
        // model keeps its default.
        if (download instanceof IDownloadPatchModel) {
            IDownloadPatchModel downloadPatch = (IDownloadPatchModel) download;
            downloadModel.setIsPatch(downloadPatch.isPatch());
        }

        // Upgrade is set when either the flag or the marker interface says so, and this method
        // never sets it back to false.
        if (download.isUpgrade() || download instanceof IUpgradeDownloadModel) {
            downloadModel.setUpgrade(true);
        }
        if (download instanceof IVisibleDownloadModel) {
            IVisibleDownloadModel visibleDownloadModel = (IVisibleDownloadModel) download;
            downloadModel.setVisibility(visibleDownloadModel.getVisible());
        }

        // The download source is taken only from ISourceDownloadModel. It decides the sub-folder
        // that buildDownloadPath uses.
        if(download instanceof ISourceDownloadModel){
            ISourceDownloadModel appDownload = (ISourceDownloadModel) download;
            downloadModel.setSource(appDownload.getDownloadSource());
        }
        return downloadModel;
    }

    /**
     * 删除脏数据
     */
    public static void deleteInvalidDatas() {
        try {
            // Removes rows whose packagename is NULL or empty; any failure is printed and
            // swallowed.
            DownloadDatabaseAccess.getInstance().delete(DownloadDatabaseAccess.DOWNLOAD_CONTENT_URI, "packagename is null or packagename = ''", null, null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reads the column as a short, so any positive value is true and 0 or a negative value is
     * false. Booleans written through ContentValues are stored by SQLite as 1 or 0.
     */
    private static boolean getBooleam(Cursor cursor, String key) {
        return Short.valueOf(cursor.getShort(cursor.getColumnIndexOrThrow(key))) > 0;
    }

    /**
     * Returns the raw column text, which is null when the column holds NULL.
     */
    private static synchronized String getString(Cursor cursor, String defaultValue, String key) {
        return cursor.getString(cursor.getColumnIndexOrThrow(key));
    }

    /**
     * Returns -1 for a null model and throws IllegalArgumentException when the URL is empty;
     * otherwise it returns what insert returns. The path column is not written here, so a new row
     * starts without a file name until updateInfo stores one.
     */
    public static synchronized long insertDownloadInfo(DownloadModel downloadModel) {
        if(downloadModel == null){
            return -1;
        }
        if (TextUtils.isEmpty(downloadModel.getDownloadUrl())) {
            throw new IllegalArgumentException("URL should not be empty");
        }

        ContentValues values = new ContentValues();
        values.put("url", downloadModel.getDownloadUrl());
        values.put("mimetype", downloadModel.getMimeType());
        values.put("source", downloadModel.getSource());
        values.put("title", downloadModel.getAppName());
        values.put("packagename", downloadModel.getPackageName());
        values.put("md5", downloadModel.getDownloadMd5());
        values.put("iconUrl", downloadModel.getIconUrl());
        values.put("patch", downloadModel.isPatch());
        values.put("description", downloadModel.getDescription());

        values.put("stat_source", downloadModel.getStatSource());
        values.put("stat_flag", downloadModel.getStatFlag());
        values.put("status", downloadModel.getStatus());
        values.put("current_bytes", downloadModel.getCurrentBytes());
        values.put("total_bytes", downloadModel.getTotalBytes());
        values.put("lastmod", downloadModel.getLastMod());
        values.put("visibility", downloadModel.getVisibility());
        values.put("gameId", downloadModel.getGameId());
        values.put("gameServer", downloadModel.getServer());
        values.put("etag", downloadModel.getHeaderETag());
        values.put("createdate", downloadModel.getCreateDate());
        values.put("priority", downloadModel.getPriority());
        values.put("storage", downloadModel.getStorageType());
        values.put("auto_install", downloadModel.isAutoInstall());
        //检测扩展字段
        JSONObject extras = downloadModel.getExtras();
        // When the model has no extras, the extra column is left out of the insert entirely.
        if (extras != null) {
            values.put("extra", extras.toString());
        }

        values.put("extra2", downloadModel.getExtra2());
        values.put("auto_install", downloadModel.isAutoInstall());
        return DownloadDatabaseAccess.getInstance().insert(DownloadDatabaseAccess.DOWNLOAD_CONTENT_URI, values);
    }

    /**
     * Loads every row in query order. On an empty cursor moveToFirst leaves it after the last row,
     * so the list comes back empty. An exception while reading stops the loop and returns the rows
     * read so far, and the cursor is always closed in finally.
     */
    public static List<DownloadModel> loadDatabaseDownloads() {
        List<DownloadModel> list = new ArrayList<>();
        Cursor c = null;

        BaseDatabaseAccess databaseAccess = DownloadDatabaseAccess.getInstance();
        try {
            c = databaseAccess.syncQuery(DownloadDatabaseAccess.DOWNLOAD_CONTENT_URI, null, null, null, null);
            if (c == null) {
                return list;
            }
            c.moveToFirst();
            while (!c.isAfterLast()) {
                DownloadModel downloadModel = DownloadInfoHelper.buildDownloadInfo(c);
                list.add(downloadModel);
                c.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return list;
    }

    /**
     * Writes only the status column. The row is chosen solely by the model's downloads URI,
     * because the selection is null.
     */
    public static synchronized void updateGameStates(DownloadModel downloadModel) {
        if(downloadModel == null){
            return;
        }
        ContentValues values = new ContentValues();
        values.put("status", downloadModel.getStatus());
        DownloadDatabaseAccess.getInstance().update(downloadModel.getDownloadsUri(), values, null, null, null );
    }

    /**
     * Rewrites the fields that change while a download runs, plus URL, md5, storage and extras.
     * Title, package name, source, patch, icon, description, stat fields and create date keep
     * their inserted values.
     */
    public static synchronized void updateInfo(DownloadModel downloadModel) {
        if(downloadModel == null){
            return;
        }

        ContentValues values = new ContentValues();
        values.put("path", downloadModel.getFileName());
        values.put("etag", downloadModel.getHeaderETag());
        values.put("mimetype", downloadModel.getMimeType());
        values.put("status", downloadModel.getStatus());
        values.put("path", downloadModel.getFileName());
        values.put("current_bytes", downloadModel.getCurrentBytes());
        values.put("total_bytes", downloadModel.getTotalBytes());

        values.put("lastmod", downloadModel.getLastMod());
        values.put("visibility", downloadModel.getVisibility());
        values.put("gameId", downloadModel.getGameId());
        values.put("gameServer", downloadModel.getServer());
        values.put("url", downloadModel.getDownloadUrl());
        values.put("priority", downloadModel.getPriority());
        values.put("storage", downloadModel.getStorageType());
        values.put("md5", downloadModel.getDownloadMd5());

        //扩展字段
        JSONObject extras = downloadModel.getExtras();
        // A null extras object leaves the stored extra column unchanged instead of clearing it.
        if (extras != null) {
            values.put("extra", extras.toString());
        }

        values.put("extra2", downloadModel.getExtra2());
        values.put("auto_install", downloadModel.isAutoInstall());

        DownloadDatabaseAccess.getInstance().update(downloadModel.getDownloadsUri(), values, null, null, null);
    }

    /**
     * The boxed result is unboxed where setters take primitives; the cursor's own NULL handling
     * applies to empty columns.
     */
    private static Integer getInt(Cursor cursor, String key) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(key));
    }

    /**
     * Used for the id, sizes, timestamps and game id; follows the same lookup rule as the other
     * readers, so a missing column throws.
     */
    private static Long getLong(Cursor cursor, String key) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(key));
    }
}
