/*
 * Keeps a static list of writable storage volumes for downloads and picks where files go. A static
 * initializer builds the app cache volume (type 0) apart from the list. initStorageVolumes then
 * fills the list with type-2 and type-1 volumes, using getExternalFilesDirs or a reflective
 * getVolumePaths call depending on API level. getCurrentStorageVolume lazily picks the download
 * target. getStorageFreeSpace may move that target to the first volume with room for a file plus
 * space already claimed by running tasks. The path helpers create folders on the chosen volume
 * through createLivestrongPath.
 */
package com.m4399.download;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.sellavo.play.arch.utils.StringUtils;
import com.hjq.toast.ToastUtils;
import com.m4399.framework.BaseApplication;
import com.m4399.framework.manager.storage.StorageVolume;
import com.m4399.framework.utils.FileUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 存储器管理。
 * 存储类型：0=应用缓存，1=内部存储，2=外部存储
 */
public class StorageManager {
    /**
     * Built lazily in getAppCachePath: the cache dir path with the app root path appended as plain
     * text.
     */
    private static String mAppCachePath;
    private static List<StorageVolume> storageVolumes;
    /**
     * Type-0 volume for the app cache dir, held outside storageVolumes. It stays null if the
     * static setup throws before creating it.
     */
    private static StorageVolume mAppCacheStorage;
    /**
     * Download target, chosen on first use by getCurrentStorageVolume and reassigned by
     * getStorageFreeSpace when another volume fits.
     */
    private static StorageVolume mCurrentStorage;
    private final static String APP_SD_M4399_DIR_BROKEN = "app_sd_m4399_dir_broken";
    //创建目录的最大次数
    private static final int APPPATH_MKDIR_MAX_COUNT = 100;


    static {
        // Runs at class load, so the volume list exists before any static method uses it.
        buildStorageVolumes();
    }

    private static void buildStorageVolumes() {
        // The list is created before the try, so it is empty rather than null if reading the app
        // or its dirs throws. Any failure is swallowed and leaves fewer volumes.
        storageVolumes = new ArrayList<>();
        try {
            Application app = BaseApplication.getApplication();
            File cacheDir = app.getCacheDir();
            mAppCacheStorage = new StorageVolume(cacheDir.getPath(), 0);
            initStorageVolumes(app);
        } catch (Throwable throwable) {

        }
    }

    /**
     * 根据预留空间验证SD卡是否可用
     *
     * @param volume        SD卡路径
     * @param remainingSize 预留空间，为0时使用默认值
     * @return true=可用，false=不可用
     */
    private static boolean checkIsAvailable(StorageVolume volume, long remainingSize) {
        // Zero selects a 10240-byte floor. Free space must be strictly greater, so exactly 10240
        // free bytes fails. Only after the size passes is the path tested for writing.
        long minRemainingSize = remainingSize == 0 ? 10240L : remainingSize;
        long availableSize = getAvailableSpace(volume);
        if (availableSize > minRemainingSize) {
            return FileUtils.checkPathAllowWrite(new File(volume.getPath()));
        }
        return false;
    }

    /**
     * 创建唯一文件夹
     *
     * @param path   目录
     * @param folder 文件夹名
     * @param index  创建序号
     * @return 最后创建的目录
     */
    public static String createLivestrongPath(String path, String folder, int index) {
        // The flag is set once the first retry with an index above 0 happens, and it is never
        // cleared.
        if (index > 0 && !sIsSendedUmeng) {
            sIsSendedUmeng = true;
        }
        // Index 0 uses the bare folder name, and later tries append the index: "dl", then "dl1",
        // then "dl2".
        String itemFolder = index == 0 ? folder : folder + index;
        File file = new File(path, itemFolder);
        // An existing entry with this name counts as success. Only when the entry is absent and
        // mkdirs fails is a toast shown and the next suffix tried recursively.
        if (!file.exists() && !file.mkdirs()) {
            ToastUtils.show(R.string.create_file_failed);
            index++;
            // After more than 100 failed attempts, recursion stops and path and folder are
            // returned concatenated directly, with nothing created.
            if (index > APPPATH_MKDIR_MAX_COUNT) {
                return path + folder;
            }
            return createLivestrongPath(path, folder, index);
        } else {
            return file.getAbsolutePath();
        }
    }

    public static String getAppCachePath() {
        // Built once and cached. Permissions are adjusted only when this call finds the directory
        // missing.
        if (TextUtils.isEmpty(mAppCachePath)) {
            mAppCachePath = BaseApplication.getApplication().getCacheDir().
                    getPath()
                    + BaseApplication.getApplication().getRootPath();
            File appCacheFile = new File(mAppCachePath);
            if (!appCacheFile.exists()) {
                appCacheFile.mkdir();
                //修改目录权限
                FileUtils.chmodAppCacheFile(appCacheFile);
            }
        }
        return mAppCachePath;
    }

    public static String getAppPath() {
        StorageVolume volume = getCurrentStorageVolume();
        return StorageManager.getAppPath(volume);
    }

    /**
     * 获得该路径下的可用空间
     */
    private static long getAvailableSpace(StorageVolume volume) {
        long availableSize;
        // Available blocks times block size gives the bytes usable by the app. Both are long
        // getters, so large volumes do not overflow an int.
        StatFs statFs = new StatFs(volume.getPath());
        availableSize = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        return availableSize;
    }

    /**
     * 获取app缓存可用空间
     */
    public static String getCacheAvailableSize() {
        String result;
        if (mAppCacheStorage != null) {
            result = StringUtils.formatByteSize(getAvailableSpace(mAppCacheStorage));
        } else {
            // Fixed "unknown" text, used when the static setup never built the cache volume.
            result = "未知";
        }
        return result;
    }

    /**
     * 获得当前下载使用的存储器
     */
    private static StorageVolume getCurrentStorageVolume() {
        // Lazy choice order is the first type-2 volume, else the first listed volume, else a new
        // type-2 volume at the external path. That new volume is added to the list so later scans
        // see it.
        if (mCurrentStorage == null) {
            // 默认采用外部存储器
            for (StorageVolume storage : storageVolumes) {
                if (storage.getStorageType() == 2) {
                    mCurrentStorage = storage;
                    break;
                }
            }

            if (mCurrentStorage == null && storageVolumes.size() > 0) {
                mCurrentStorage = storageVolumes.get(0);
            }

            if (mCurrentStorage == null) {
                String path = getExternalSdcardPath();
                mCurrentStorage = new StorageVolume(path, 2);
                storageVolumes.add(mCurrentStorage);
            }

        }
        return mCurrentStorage;
    }

    /**
     * 获取外部存储器的路径
     */
    public static String getExternalSdcardPath() {
        String path;
        // From Android 11 (API 30) the app-specific external files dir is preferred, with the
        // shared storage root as fallback when it is null. Older releases always use the shared
        // root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File externalFilesDir = BaseApplication.getApplication().getExternalFilesDir(null);
            if (externalFilesDir != null) {
                path = externalFilesDir.getAbsolutePath();
            } else {
                path = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
        } else {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return path;
    }

    /**
     * 获取obb/存档使用的目录
     *
     * @param obbName
     * @param isDownload 是否使用外部文件目录下的bazaar目录
     */
    public static String getObbPath(String obbName, boolean isDownload) {
        String path = "";
        // The call fixes the current volume as a side effect. Its path is not used here; only its
        // non-null state lets a path be built.
        StorageVolume mCurrentStorage = getCurrentStorageVolume();
        if (mCurrentStorage != null) {
            if (isDownload) {
                // For downloads, a bazaar folder goes under the root path inside the app external
                // files dir. The path stays "" when that dir is null.
                String pathName = BaseApplication.getApplication().getRootPath() + "/bazaar/";
                File externalFilesDir = BaseApplication.getApplication().getExternalFilesDir(null);
                if (externalFilesDir != null) {
                    path = createLivestrongPath(externalFilesDir.getAbsolutePath(), pathName, 0);
                }
            } else {
                //其他
                String backupPath = BaseApplication.getApplication().getObbDir().getParent();
                path = createLivestrongPath(backupPath, obbName, 0);
            }
        }
        return path;
    }

    /**
     * 获取存储文件的存储路径
     *
     * @param fileSize
     * @param taskName
     */
    public static StorageVolume getStorageFreeSpace(long fileSize, String taskName) {
        //如果有任务开启，需要把该任务申请的空间考虑进去
        RunningTaskStorage storage = DownloadManager.getInstance().getRunningTaskAllocMemory(taskName);
        // storage holds space already reserved by running tasks for each storage type. That space
        // is added to fileSize, so reserved bytes are not counted as free.
        StorageVolume freeVolume = null;
        /**
         *  判断磁盘容量是否足够支持文件存储
         */
        for (StorageVolume storageVolume : storageVolumes) {

            // Volumes are tried in list order and the first that fits wins. A type-2 volume is
            // checked against fileSize plus the external reservation, for example 100 MB plus 50
            // MB reserved. A type-1 volume is checked against fileSize plus the internal
            // reservation.
            switch (storageVolume.getStorageType()) {
                case 2:
                    if (storageVolume.checkIsAvalible(fileSize + storage.getExtSDcardMemory())) {
                        freeVolume = storageVolume;
                    }
                    break;
                case 1:
                    if (storageVolume.checkIsAvalible(fileSize + storage.getIntSDcardMemory())) {
                        freeVolume = storageVolume;
                    }
                    break;
                // A type-0 entry is tested through the local check on the cache volume, not on the
                // entry itself.
                case 0:
                    long spaceSize = fileSize + storage.getAppCacheMemory();
                    if (checkIsAvailable(mAppCacheStorage, spaceSize)) {
                        freeVolume = mAppCacheStorage;
                    }
                    break;
                default:
                    if (storageVolume.checkIsAvalible(fileSize)) {
                        freeVolume = mAppCacheStorage;
                    }
                    break;
            }

            // A fitting volume becomes the current download target as well as the return value.
            if (freeVolume != null) {
                if (freeVolume != mCurrentStorage) {
                    mCurrentStorage = freeVolume;
                }
                break;
            }
        }

        // 判断存储器容量是否足够
        if (freeVolume == null) {
            // When no listed volume fits, the app cache is the last option; a null result means no
            // storage has room.
            long spaceSize = fileSize + storage.getAppCacheMemory();
            if (checkIsAvailable(mAppCacheStorage, spaceSize)) {
                freeVolume = mAppCacheStorage;
            }
        }
        return freeVolume;
    }

    /**
     * 获取所有存储器
     *
     * @return List的StorageVolume
     */
    public static List<StorageVolume> getStorageVolumes() {
        // Returns the shared list itself, so changes made by a caller affect later lookups and
        // choices.
        return storageVolumes;
    }

    /**
     * 获取某种类型的存储器
     *
     * @param storageType 存储类型
     * @return 若没有某类型存储器则返回null
     */
    public static StorageVolume getStorageVolume(int storageType) {
        // Type 0 maps to the separately held cache volume; other types return the first listed
        // volume with that type.
        if (storageType != 0) {
            for (StorageVolume s : storageVolumes) {
                if (s.getStorageType() == storageType) {
                    return s;
                }
            }
        } else {
            return mAppCacheStorage;
        }
        return null;
    }

    /**
     * 获取存储器下的app路径
     *
     * @param storage
     */
    public static String getAppPath(StorageVolume storage) {
        if (storage != null) {
            String pathName = BaseApplication.getApplication().getRootPath();
            // Creates or reuses the app root folder on the volume and returns its path; a null
            // volume yields "".
            return StorageManager.createLivestrongPath(storage.getPath(), pathName, 0);
        } else {
            return "";
        }
    }

    /**
     * 获取当前存储器的根路径
     */
    public static String getStorageRootPath() {
        // Goes through the lazy selection, so calling this also fixes mCurrentStorage.
        return getCurrentStorageVolume().getPath();
    }

    /**
     * 初始化存储器
     */
    private static void initStorageVolumes(Context context) {
        // On API 30 and above, each app external files dir that exists or can be created is a
        // candidate. It is kept if it is a directory and passes the write test. Dirs under the
        // shared storage root become type 2, and all others become type 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                File[] externalFilesDirs = context.getExternalFilesDirs(null);
                if (externalFilesDirs != null) {
                    String externalStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
                    for (File file : externalFilesDirs) {
                        if (file == null) {
                            continue;
                        }
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        String path = file.getAbsolutePath();
                        boolean isValid = file.isDirectory() && FileUtils.checkPathAllowWrite(file);
                        if (isValid) {
                            if (path.startsWith(externalStorage)) {
                                StorageVolume volume = new StorageVolume(path, 2);
                                storageVolumes.add(volume);
                            } else {
                                StorageVolume volume = new StorageVolume(path, 1);
                                storageVolumes.add(volume);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else {
            // Older releases list mount paths by reflection. If that yields null, the single
            // external path is added as type 2.
            String[] paths = getVolumePaths();
            if (paths == null) {
                String directory = getExternalSdcardPath();
                if (!TextUtils.isEmpty(directory)) {
                    StorageVolume volume = new StorageVolume(directory, 2);
                    storageVolumes.add(volume);
                }
            } else {
                for (String path : paths) {
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        boolean isValid = file != null && file.exists()
                                && file.isDirectory();
                        if (isValid) {
                            isValid = FileUtils.checkPathAllowWrite(file);
                        }
                        if (isValid) {
                            int type = 1;
                            // Only the path equal to the external path is typed 2, and all other
                            // mounts are type 1. A volume reporting no free space is skipped.
                            if (path.equals(getExternalSdcardPath())) {
                                type = 2;
                            }
                            StorageVolume volume = new StorageVolume(file.getAbsolutePath(), type);
                            // 存储器不可用
                            if (volume.getFreeSpace() <= 0) {
                                continue;
                            }
                            // 存储器可用
                            storageVolumes.add(volume);
                        }

                    }
                }
            }
        }
    }

    private static boolean sIsSendedUmeng;

    /**
     * Collects mount paths for older releases. Any exception is printed and the method returns
     * whatever it had gathered by then.
     */
    private static String[] getVolumePaths() {
        String[] volumePaths = null;
        try {
            android.os.storage.StorageManager manager = (android.os.storage.StorageManager) BaseApplication.getApplication().getSystemService(Context.STORAGE_SERVICE);
            // getVolumePaths is not public API, so it is looked up by reflection and made
            // accessible before invoking.
            Method getVolumePathsMethod = android.os.storage.StorageManager.class.getDeclaredMethod("getVolumePaths");
            getVolumePathsMethod.setAccessible(true);
            Object result = getVolumePathsMethod.invoke(manager);
            if (result != null && result instanceof String[]) {
                volumePaths = (String[]) result;
            } else {
                volumePaths = null;
            }
            // 额外获取不在外部存储器下的文件目录
            File[] externalFilesDirs = BaseApplication.getApplication().getExternalFilesDirs(null);
            if (externalFilesDirs != null) {
                boolean hasUnknownSdcard = false;
                String externalStorage = getExternalSdcardPath();
                ArrayList<String> storageVolumesExtra = new ArrayList<>();
                for (File file : externalFilesDirs) {
                    if (file == null) {
                        continue;
                    }
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // App dirs outside the external path are collected as extra mount paths.
                    if (!file.getAbsolutePath().startsWith(externalStorage)) {
                        storageVolumesExtra.add(file.getAbsolutePath());
                        hasUnknownSdcard = true;
                    }
                }
                // When extras exist, they come first, followed by the reflective results, and the
                // combined list replaces the returned array. For example, one extra dir plus two
                // mounts gives three paths.
                if (!storageVolumesExtra.isEmpty() && volumePaths != null) {
                    Collections.addAll(storageVolumesExtra, volumePaths);
                }
                if (hasUnknownSdcard) {
                    volumePaths = storageVolumesExtra.toArray(new String[0]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volumePaths;
    }


}
