/*
 * Holds the state of one download task (ids, URL, byte counts, status, an extras JSON object and
 * speed statistics) and tells registered listeners when it changes. As bytes arrive,
 * setCurrentBytes drives notifyProgressChange, which throttles notifications, refreshes the
 * rolling speed and remaining-time figures in calculateDownloadSpeed, and periodically saves the
 * model through DownloadInfoHelper. Status changes go both to listeners and to DownloadManager.
 * Between beginInitial and endInitial every notification is suppressed, so bulk loading of fields
 * stays silent. Split APK and OBB descriptions and save paths live in the extras as delimited
 * strings and are parsed lazily into cached lists.
 */
package com.m4399.download;

import android.content.ContentUris;
import android.net.Uri;
import android.text.TextUtils;

import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.m4399.download.Kidnap.KidnapHandler;
import com.m4399.download.database.DownloadDatabaseAccess;
import com.m4399.download.utils.DownloadUtils;
import com.m4399.framework.utils.JSONUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载数据模型
 */
public class DownloadModel implements IDownloadModel, Comparable<DownloadModel> {
    /**
     * Compared against the cumulative mean speed in isDownloadSlow: 300 * 1024 = 307,200 bytes per
     * second.
     */
    private static final long SLOW_FLAG = 300L * 1024; // 下载慢的标记
    private String mHeaderETag = "";// response headers 返回的 E-Tag 用于校验 header
    private String dnsType = "localdns";// dns类型
    private boolean mInit;// 是否处于初始化中，初始化期间不发送通知
    private long mId;// 资源ID
    private String mDowloadUrl;// 下载路径
    private long mTotalBytes = 0;// 下载大小
    private long mCurrentBytes;// 已下载大小
    private long mCreateDate;// 创建时间
    private long mLastMod;// 修改时间
    private long mLastDownloadedBytes;// 每次统计下载速度时记录上次下载成功大小
    private long mLastDownloadedRecordTime;// 每次统计下载速度时记录上次时间
    private int mTempProgress; // 最后一次通知时的千分比进度，相差达到2就需要更新一次进度
    private int mLastWriteDBProgress;// 最后一次写入数据库时的千分比进度，相差达到10就需要写入一次
    private String mHost; // 下载游戏的主机
    private String gameServer;// 游戏服务器
    private String mIconUrl;// 图标路径
    private String mDescription;// 资源描述
    private String mAppName = "temp";// 软件名
    private String mPackageName;// 包名
    private boolean isBetaGame;// 记录是否为内测游戏
    private boolean isUpgrade;// 记录是否为更新
    private boolean isVirtualApp;// 记录游戏是否需要使用多开
    private String mDownloadMd5;// 核对码
    private long gameId;// 游戏id
    private boolean mAutoInstall = true;
    private boolean startDownload = true;
    private boolean mIsPatch = false;// 是否增量包

    private String mContentLocation;// 需要记录二次请求得到的location
    private String saiPkgName = null; // split_installer_pkg_name
    public boolean isMobileNetDownload = false; // 记录用户是否在移动网络下点击过下载

    private String mDownloadSpeed = "0B/s";// 下载速度
    private int mStorageType = 2;// 下载文件类型
    private int mSlientInstallFailCount = 0;// 静默安装失败次数
    /**
     * Set to 1 or 0 by setWaitStartSort.
     */
    protected int waitStartSort = 0; // 清空再开始后，重新加载的优先顺序
    protected long waitAddTime = 0;   //加入下载列表中的时间

    /*下载线路*/
    private int userChannel = 1;

    /**
     * 数据存放路径
     */
    private String downloadPath = "";

    private long startTime;//记录服务下载开始时间

    /**
     * 下载速度记录参数
     */
    private long mHighSpeed = 0;
    /**
     * Tracks speed samples: 0 means no sample yet, and while it is 0 any sample, even a zero one,
     * replaces it.
     */
    private long mLowSpeed = 0;
    /**
     * Cumulative mean of every sample taken since creation (speedTotal / speedCount), not just the
     * rolling window.
     */
    private long mAvgSpeed = 0; //平均速度
    private long speedTotal = 0;
    private long speedCount = 0;
    private long writeByte;
    private long writeTime;

    /**
     * Seconds left, from remaining bytes divided by the windowed speed; reset to Long.MAX_VALUE
     * when that speed is not positive.
     */
    private long mDownloadRemainingTime = Long.MAX_VALUE;// 剩余时间，开始设置为Long.MAX_VALUE，计算速度时刷新
    /**
     * Locale.US fixes '.' as the decimal separator, so the formatted text can be read back by
     * Double.parseDouble.
     */
    private DecimalFormat sSizeFormatTwoScale = new DecimalFormat("###0.00", DecimalFormatSymbols.getInstance(Locale.US)); // 保留2位小数
    /**
     * Rolling window of recent per-second speed samples; calculateDownloadSpeed keeps at most 14
     * entries and averages them for mDownloadSpeed.
     */
    private Queue<Long> speedLongqueue = new LinkedList<>();

    private Object bigDataInfo;

    /**
     * 断点续传的重试次数
     */
    private int retryCounter;

    /**
     * socket请求重试次数
     */
    private int socketRetryCount;

    /**
     * Free-form statistics tag, stored and returned unchanged.
     */
    private String mStatFlag;

    /**
     * 下载状态
     */
    private int mStatus = DownloadStatus.Pending;

    /**
     * 下载来源
     */
    private int mSource = 0;
    private int mVisible = 1;
    private int mStatSource;// 统计来源类型

    private String mFileName = "";
    private String mMimeType;
    private int mPriority = 0;

    /**
     * Guarded by its own monitor; notifyChanged iterates a snapshot so listeners may add or remove
     * themselves during a callback.
     */
    private Set<DownloadChangedListener> mListeners = new HashSet<>();
    /**
     * Held weakly, so the model does not keep the handler alive; getDownloadResponseHandler
     * returns null once it has been collected.
     */
    private WeakReference<DownloadResponseHandler> mResponseHandler;

    /**
     * Lazily filled from the "split_apk_list" extra by getSplitApkInfos; stays null while that
     * extra is missing or parses to nothing.
     */
    private List<SplitApkModel.ApkInfo> splitApkInfos;
    private List<OBBModel.ObbInfo> obbList;
    /**
     * 分拆包保存的路径列表
     */
    private List<String> splitApkSavePaths;
    /**
     * Lazily filled from the "obb_save_path" extra by getObbSavePathList.
     */
    private List<String> obbSavePathList;

    private String extra2;

    /**
     * Backing store for values kept under string keys, including the serialized split APK and OBB
     * lists, their save paths and the main host used by changeDownloadHost.
     */
    private JSONObject mExtras = new JSONObject();
    private int mRetryAfter;

    /**
     * @param type 通知消息类型
     */
    private void notifyChanged(DownloadChangedKind type) {
        // While the model is being initialised no listener is called.
        if (mInit)
            return;
        Object[] temp = null;
        // The set is copied under the lock so that iteration happens outside it; a listener that
        // registers or unregisters inside its callback cannot cause a concurrent modification.
        synchronized (mListeners) {
            temp = mListeners.toArray();
        }
        if (temp != null) {
            for (Object listener : temp) {
                // Each listener is wrapped separately, so an exception in one still lets the rest
                // be notified.
                try {
                    DownloadChangedListener target = (DownloadChangedListener) listener;
                    if (target != null)
                        target.onDownloadChanged(type, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 添加下载变化监听
     */
    public void addDownloadChangedListener(DownloadChangedListener listener) {
        synchronized (mListeners) {
            if (listener != null)
                mListeners.add(listener);
        }
    }

    /**
     * Serializes to a brace-delimited text, not real JSON, e.g.
     * "{fileName:a.apk,url:u,size:10,md5:m}," per entry, with a trailing comma after the last.
     * jsonStr2ApkList reads this back by splitting on "}," and ",", so the round trip holds only
     * while no field value contains a comma or brace. A null list gives "".
     */
    public String apkList2JsonStr(List<SplitApkModel.ApkInfo> apkList) {
        if (apkList == null) {
            return "";
        }
        StringBuilder apkListSb = new StringBuilder();
        for (SplitApkModel.ApkInfo apkInfo : apkList) {
            apkListSb.append("{");
            apkListSb.append("fileName:" + apkInfo.getApkFileName() + ",");
            apkListSb.append("url:" + apkInfo.getDownloadUrl() + ",");
            apkListSb.append("size:" + apkInfo.getDownloadSize() + ",");
            apkListSb.append("md5:" + apkInfo.getDownloadMd5());
            apkListSb.append("},");
        }
        return apkListSb.toString();
    }

    /**
     * Re-applies the stored route; nothing happens on the default route 1.
     */
    public void changeDownloadHost() {
        if (userChannel != 1) {
            changeDownloadHost(userChannel);
        }
    }

    /**
     * 保留2位小数，并且四舍五入
     */
    public double formatDouble(double d) {
        double a = 0;
        try {
            a = Double.parseDouble(sSizeFormatTwoScale.format(d));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return a;
    }

    /**
     * 获取当前下载进度(进度范围:0。00~1。00)
     */
    public float getCurrentProgress() {
        // Ratio of current to total bytes, e.g. 5,000,000 of 20,000,000 gives 0.25; stays 0 until
        // any byte is recorded.
        float progress = 0.00f;
        if (mCurrentBytes > 0) {
            progress = (float) (1.0 * mCurrentBytes / mTotalBytes);
        }

        return progress;
    }

    /**
     * The current speed text, averaged over the last samples; "0B/s" before the first sample.
     */
    public String getDownloadSpeed() {
        return mDownloadSpeed;
    }

    /**
     * 计算平均下载速度
     *
     * @return
     */
    public String getDownloadAvgSpeed() {
        // The substitution is written into mAvgSpeed, so later calls keep returning the total size
        // while no speed sample has been taken.
        if (mAvgSpeed == 0 && !isRunningTask()) {
            //若是任务扫描时，已完成的任务速度基本为0，此时就用已下载的size当作速度
            mAvgSpeed = getDownloadSize();
        }
        return StringUtils.formatByteSize(mAvgSpeed) + "/s";
    }

    /**
     * 获取总平均下载速度
     */
    public double getDownloadAvgSpeedD(long time) {
        double speed = 0;
        // time is in milliseconds. Example: 2,048,000 written bytes over 4,000 ms give 2,000 KB /
        // 4 s = 500.0 KB/s. A zero time yields 0.
        double second = (double) time / 1000.00;
        if (second != 0) {
            long size = getWriteByte();
            speed = (size / 1024.0) / second;
        }
        speed = formatDouble(speed);
        return speed; // KB/s;
    }

    public double getDownloadAvgSpeedKB() {
        if (mAvgSpeed == 0 && !isRunningTask()) {
            //若是任务扫描时，已完成的任务速度基本为0，此时就用已下载的size当作速度
            mAvgSpeed = getDownloadSize();
        }
        // Formats with two decimals under Locale.US and parses back, e.g. mAvgSpeed 153,600 gives
        // 150.00.
        return Double.parseDouble(String.format(Locale.US, "%.2f", (mAvgSpeed / 1024.0)));
    }

    /**
     * 是否下载慢
     *
     * @return
     */
    public boolean isDownloadSlow() {
        // Needs more than 10 samples before it can report slow, so the early ramp-up of a download
        // is not judged.
        if (speedCount > 10 && mAvgSpeed < SLOW_FLAG) {
            return true;
        }
        return false;
    }

    /**
     * 获取下载Handler
     *
     * @return 下载的Handler
     */
    public DownloadResponseHandler getDownloadResponseHandler() {
        if (mResponseHandler != null) {
            return mResponseHandler.get();
        }
        return null;
    }

    /**
     * 获取当前资源在下载数据库中的Uri
     */
    public Uri getDownloadsUri() {
        // Appends the task id as the last path segment, e.g. id 42 gives the content URI followed
        // by "/42".
        return ContentUris.withAppendedId(DownloadDatabaseAccess.DOWNLOAD_CONTENT_URI, mId);
    }

    /**
     * 从当前DownloadModel的mExtras中获取值
     *
     * @param key key值
     * @param <T> 泛型
     * @return 得到的值
     */
    public <T> T getExtra(String key) {
        // The cast is unchecked: a value of another type surfaces as ClassCastException where the
        // caller assigns the result, and a missing key returns null.
        if (mExtras.has(key)) {
            try {
                return (T) mExtras.get(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public List<OBBModel.ObbInfo> getObbList() {
        // Caches only a non-empty parse. Otherwise the field stays null and the extra is re-read
        // on every call. After caching, later changes to the extra are not seen.
        if (obbList == null) {
            String obbListJsonStr = getExtra("obb_list");
            if (!TextUtils.isEmpty(obbListJsonStr)) {
                List<OBBModel.ObbInfo> tempList = jsonStr2ObbList(obbListJsonStr);
                if (!tempList.isEmpty()) {
                    obbList = new ArrayList<>();
                    obbList.addAll(tempList);
                }
                tempList.clear();
            }
        }
        return obbList;
    }

    public List<String> getObbSavePathList() {
        // Same lazy pattern as getObbList, parsing the comma-joined path text with str2StrList.
        if (obbSavePathList == null) {
            String obbSavePathStr = getExtra("obb_save_path");
            if (!TextUtils.isEmpty(obbSavePathStr)) {
                List<String> tempList = str2StrList(obbSavePathStr);
                if (!tempList.isEmpty()) {
                    obbSavePathList = new ArrayList<>();
                    obbSavePathList.addAll(tempList);
                }
                tempList.clear();
            }
        }
        return obbSavePathList;
    }

    /**
     * 获取当前下载进度的百分比(进度范围:0。00~100。00)
     */
    public float getProgressNum() {
        float progress = 0.00f;
        if (mCurrentBytes > 0) {
            // Same ratio as getCurrentProgress scaled to percent: 5,000,000 of 20,000,000 gives
            // 25.0.
            progress = (float) (1.0 * mCurrentBytes / mTotalBytes * 100);
        }
        return progress;
    }

    public String getSaiPkgName() {
        // A missing or empty extra is cached as "", so the lookup runs only once and callers never
        // get null.
        if (saiPkgName == null) {
            String saiPkgName = getExtra("split_installer_pkg_name");
            if (TextUtils.isEmpty(saiPkgName)) {
                this.saiPkgName = "";
            } else {
                this.saiPkgName = saiPkgName;
            }
        }
        return this.saiPkgName;
    }

    public List<SplitApkModel.ApkInfo> getSplitApkInfos() {
        // Lazily parsed from the "split_apk_list" extra; an empty result leaves the field null so
        // isSplitApk reports false.
        if (splitApkInfos == null) {
            String apkListJsonStr = getExtra("split_apk_list");
            if (!TextUtils.isEmpty(apkListJsonStr)) {
                List<SplitApkModel.ApkInfo> tempList = jsonStr2ApkList(apkListJsonStr);
                if (!tempList.isEmpty()) {
                    splitApkInfos = new ArrayList<>();
                    splitApkInfos.addAll(tempList);
                }
                tempList.clear();
            }
        }
        return splitApkInfos;
    }

    public List<String> getSplitApkSavePaths() {
        if (splitApkSavePaths == null) {
            String splitSavePathStr = getExtra("split_save_path");
            if (!TextUtils.isEmpty(splitSavePathStr)) {
                List<String> tempList = str2StrList(splitSavePathStr);
                if (!tempList.isEmpty()) {
                    splitApkSavePaths = new ArrayList<>();
                    splitApkSavePaths.addAll(tempList);
                }
                tempList.clear();
            }
        }
        return splitApkSavePaths;
    }

    /**
     * 获取开始下载的时间，未设置时返回当前时间
     *
     * @return
     */
    public long getStartTime() {
        return (startTime == 0) ? System.currentTimeMillis() : startTime;
    }


    public boolean isSplitApk() {
        List<SplitApkModel.ApkInfo> splitList = getSplitApkInfos();
        return splitList != null && !splitList.isEmpty();
    }

    public List<SplitApkModel.ApkInfo> jsonStr2ApkList(String str) {
        List<SplitApkModel.ApkInfo> apkInfoList = new ArrayList<>();
        // Each chunk after the split holds one entry's fields; braces are stripped, and fields are
        // told apart by their prefix, so field order does not matter and unknown fields are
        // ignored.
        String[] apkStrArray = str.split("\\},");
        for (String apkStr : apkStrArray) {
            if (TextUtils.isEmpty(apkStr)) {
                continue;
            }
            SplitApkModel.ApkInfo apkInfo = new SplitApkModel.ApkInfo();
            apkStr = apkStr.replaceAll("\\{", "");
            apkStr = apkStr.replaceAll("\\}", "");
            String[] fieldsArray = apkStr.split(",");
            String field = null;
            for (String value : fieldsArray) {
                if (value.startsWith("fileName:")) {
                    field = value.replaceAll("fileName:", "");
                    apkInfo.setApkFileName(field);
                } else if (value.startsWith("url:")) {
                    field = value.replaceAll("url:", "");
                    apkInfo.setDownloadUrl(field);
                } else if (value.startsWith("size:")) {
                    // A size that does not parse is printed and recorded as 0, and the entry is
                    // still added.
                    field = value.replaceAll("size:", "");
                    long downloadSize = 0;
                    try {
                        downloadSize = Long.parseLong(field);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                    apkInfo.setDownloadSize(downloadSize);
                } else if (value.startsWith("md5:")) {
                    field = value.replaceAll("md5:", "");
                    apkInfo.setDownloadMD5(field);
                }
            }
            apkInfoList.add(apkInfo);
        }
        return apkInfoList;
    }

    public List<OBBModel.ObbInfo> jsonStr2ObbList(String str) {
        List<OBBModel.ObbInfo> obbInfoList = new ArrayList<>();
        // Same parsing as jsonStr2ApkList, filling OBBModel.ObbInfo instead.
        String[] obbStrArray = str.split("\\},");
        for (String obbStr : obbStrArray) {
            if (TextUtils.isEmpty(obbStr)) {
                continue;
            }
            OBBModel.ObbInfo obbInfo = new OBBModel.ObbInfo();
            obbStr = obbStr.replaceAll("\\{", "");
            obbStr = obbStr.replaceAll("\\}", "");
            String[] fieldsArray = obbStr.split(",");
            String field = null;
            for (String value : fieldsArray) {
                if (value.startsWith("fileName:")) {
                    field = value.replaceAll("fileName:", "");
                    obbInfo.setObbFileName(field);
                } else if (value.startsWith("url:")) {
                    field = value.replaceAll("url:", "");
                    obbInfo.setDownloadUrl(field);
                } else if (value.startsWith("size:")) {
                    field = value.replaceAll("size:", "");
                    long downloadSize = 0;
                    try {
                        // An unparsable size falls back to 0 rather than dropping the entry.
                        downloadSize = Long.parseLong(field);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                    obbInfo.setDownloadSize(downloadSize);
                } else if (value.startsWith("md5:")) {
                    field = value.replaceAll("md5:", "");
                    obbInfo.setDownloadMD5(field);
                }
            }
            obbInfoList.add(obbInfo);
        }
        return obbInfoList;
    }

    /**
     * 发送通知
     * 发送通知注意:如果在初始化子项时发送了通知,则不发送
     */
    public void notifyProgressChange() {
        boolean isContinueTimeNotify = true;
        long currentTime = System.currentTimeMillis();

        // A time-based notification is allowed when nothing has been sent yet (lastMod 0) or at
        // least 200 ms have passed.
        if (getLastMod() != 0 && (currentTime - getLastMod() < 200)) // 距上次更新不足200ms时不按时间通知
            isContinueTimeNotify = false;


        // Progress is compared in thousandths, so a jump of 2 (0.2%) forces an update even inside
        // the 200 ms window. Example: last 120, now 123 notifies. The speed is recomputed only on
        // these notifying calls.
        if (getThousandProgressNumber() - mTempProgress >= 2 || isContinueTimeNotify) {
            mTempProgress = getThousandProgressNumber();
            calculateDownloadSpeed();
            setLastMod(currentTime);
            notifyChanged(DownloadChangedKind.Progess);
        }

        // 每下载1%数据去提交一次数据库
        if (getThousandProgressNumber() - mLastWriteDBProgress >= 10) {
            mLastWriteDBProgress = getThousandProgressNumber();
            DownloadInfoHelper.updateInfo(this);//保存信息到数据库
        }
    }

    /**
     * Mirror of apkList2JsonStr for OBB entries, read back by jsonStr2ObbList.
     */
    public String obbList2JsonStr(List<OBBModel.ObbInfo> obbList) {
        if (obbList == null) {
            return "";
        }
        StringBuilder obbListSb = new StringBuilder();
        for (OBBModel.ObbInfo obbInfo : obbList) {
            obbListSb.append("{");
            obbListSb.append("fileName:" + obbInfo.getObbFileName() + ",");
            obbListSb.append("url:" + obbInfo.getDownloadUrl() + ",");
            obbListSb.append("size:" + obbInfo.getDownloadSize() + ",");
            obbListSb.append("md5:" + obbInfo.getDownloadMd5());
            obbListSb.append("},");
        }
        return obbListSb.toString();
    }

    /**
     * 向mExtras中添加一个值
     *
     * @param key   键值
     * @param value 值
     * @param <T>   值的类型
     */
    public <T> void putExtra(String key, T value) {
        try {
            // Overwrites an existing value for the same key. Lists already cached by the lazy
            // getters are not refreshed by this call.
            mExtras.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除下载变化监听
     */
    public void removeDownloadChangedListener(DownloadChangedListener listener) {
        synchronized (mListeners) {
            if (listener != null)
                mListeners.remove(listener);
        }
    }

    /**
     * 设置当前下载的数据大小
     */
    public void setCurrentBytes(long currentBytes) {
        // Setting the same value is ignored, and no progress handling runs while the model is
        // initialising.
        if (mCurrentBytes != currentBytes) {
            mCurrentBytes = currentBytes;
            if (!mInit)
                notifyProgressChange();
        }
    }

    /**
     * 设置当前下载状态
     *
     * @param mStatus
     */
    public void setStatus(int mStatus) {
        setStatus(mStatus, true);
    }

    public List<String> str2StrList(String str) {
        List<String> stringList = new ArrayList<>();
        // Splits the text from strList2String, dropping the empty piece left by its trailing
        // comma.
        String[] tempArray = str.split(",");
        for (String value : tempArray) {
            if (!TextUtils.isEmpty(value)) {
                stringList.add(value);
            }
        }
        return stringList;
    }

    /**
     * Joins with a trailing comma after each item, e.g. ["a","b"] gives "a,b,"; a null list gives
     * "".
     */
    public String strList2String(List<String> list) {
        String string = "";
        if (list != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String str : list) {
                stringBuilder.append(str);
                stringBuilder.append(",");
            }
            string = stringBuilder.toString();
        }
        return string;
    }

    @Override
    public int compareTo(DownloadModel dataModel) {
        int currentStatus = getStatus();
        int compareStatus = dataModel.getStatus();

        if (currentStatus == compareStatus) {
            return (int) (getId() - dataModel.getId());
        } else {
            return currentStatus - compareStatus;
        }
    }

    /**
     * 设置当前下载状态
     *
     * @param status                     下载状态
     * @param isUpdateDownloadTaskNumber 是否发送状态变化通知
     */
    public void setStatus(int status, boolean isUpdateDownloadTaskNumber) {
        // Repeating the current status sends nothing. When the flag is false the status changes
        // silently, with neither listeners nor DownloadManager told.
        if (mStatus != status) {
            mStatus = status;
            if (isUpdateDownloadTaskNumber) {
                notifyChanged(DownloadChangedKind.Status);
                DownloadManager.getInstance().onNotifyDownloadChanged(this, DownloadChangedKind.Status);
            }
        }
    }

    /**
     * Changes the download host.
     */
    public void changeDownloadHost(int userChannel) {
        // The new route is stored even when no host results from it, e.g. for an unknown value.
        this.userChannel = userChannel;

        String host = "";
        switch (userChannel) {
            case 1:
                // Route 1 uses the main host kept in the extras and only logs when it is missing,
                // leaving the URL unchanged.
                host = (String) getExtra("http_dns_main_host_URL");
                if (TextUtils.isEmpty(host)) {
                    DownloadUtils.printApmLog(getAppName(), "找不到主域名");
                }
                break;
            case 2:
                setDnsType("localdns");
                host = "sj2.cdn.example";
                break;
            case 3:
                setDnsType("localdns");
                host = "sj3.cdn.example";
                break;
            default:
                break;
        }

        // Requires mDowloadUrl to be set. "http:" is upgraded to "https:" first; then the host
        // text found in the URL is replaced by the new host wherever it occurs, and the model is
        // saved.
        if (!TextUtils.isEmpty(host)) {
            if (mDowloadUrl.startsWith("http:")) {
                mDowloadUrl = mDowloadUrl.replace("http:", "https:");//先转换成HTTPS
            }
            String hostByUrl = KidnapHandler.getHostByUrl(mDowloadUrl);
            mDowloadUrl = mDowloadUrl.replace(hostByUrl, host);
            DownloadInfoHelper.updateInfo(this);
        }
    }

    public void beginInitial() {
        // Pair with endInitial around bulk field loading; until then, notifyChanged and
        // setCurrentBytes send nothing.
        mInit = true;
    }

    public void endInitial() {
        mInit = false;
    }

    @Override
    public int getZenvaRioStatus() {
        // Reads "game_anti_addiction_status" from the extras, defaulting to 2 when absent.
        return JSONUtils.getInt("game_anti_addiction_status", mExtras, 2);
    }

    @Override
    public String getApkSign() {
        return null;
    }

    public String getApmUdid() {
        return (String) getExtra("apm_log_udid");
    }

    @Override
    public String getAppName() {
        return mAppName;
    }

    public Object getBigDataInfo() {
        return bigDataInfo;
    }

    public void setBigDataInfo(Object bigDataInfo) {
        this.bigDataInfo = bigDataInfo;
    }

    public long getCreateDate() {
        return mCreateDate;
    }

    /**
     * 获取当前下载的数据大小
     */
    public long getCurrentBytes() {
        return mCurrentBytes;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getDnsType() {
        return dnsType;
    }

    public void setDnsType(String dnsType) {
        this.dnsType = dnsType;
    }

    @Override
    public String getDownloadMd5() {
        return mDownloadMd5;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    /**
     * 获取下载剩余时间
     *
     * @return
     */
    public long getDownloadRemainingTime() {
        return mDownloadRemainingTime;
    }

    @Override
    public long getDownloadSize() {
        // Reports the total byte count, which getDownloadAvgSpeed also substitutes for speed on
        // idle tasks.
        return getTotalBytes();
    }

    /**
     * 计算当前的下载速度
     */
    private void calculateDownloadSpeed() {
        // On the first call a baseline is recorded, so the elapsed time is near zero and no sample
        // is taken.
        if (mLastDownloadedBytes == 0 && mLastDownloadedRecordTime == 0) {
            mLastDownloadedRecordTime = System.currentTimeMillis();
            mLastDownloadedBytes = getCurrentBytes();
        }

        long currentBytes = getCurrentBytes();
        long elapsed = System.currentTimeMillis() - mLastDownloadedRecordTime;
        // Only a gap of at least 450 ms yields a sample; a shorter gap keeps the old baseline so
        // that bytes accumulate for the next call.
        long timeDelta = elapsed / 450L;
        if (timeDelta > 0) {
            // The sample is scaled by the measured gap since the last sample.
            // Example: 45,000 new bytes over 450 ms give 45,000 * 1000 / 450 = 100,000 B/s.
            long speed = (currentBytes - mLastDownloadedBytes) * 1000 / elapsed; // 按实际间隔换算为每秒速度
            // At 14 entries the oldest is dropped before the new one is added, keeping the window
            // at 14.
            if (speedLongqueue.size() > 13) {
                speedLongqueue.poll();
            }
            speedLongqueue.offer(speed);
            long endSpeed = 0;
            for (long item : speedLongqueue) {
                endSpeed +=  item;
            }
            if (speedLongqueue.size() > 0) {
                endSpeed = endSpeed / speedLongqueue.size(); // 平均速度
                mDownloadSpeed = StringUtils.formatByteSizeSpeed(endSpeed);
            } else {
                endSpeed = speed;
            }

            if (endSpeed > 0) {
                // Remaining bytes divided by the windowed speed plus one second: 10,000,000 left
                // at 100,000 B/s gives 101.
                mDownloadRemainingTime = (getTotalBytes() - currentBytes) / endSpeed + 1;
            } else {
                mDownloadRemainingTime = Long.MAX_VALUE;
            }
            mLastDownloadedBytes = currentBytes;
            mLastDownloadedRecordTime = System.currentTimeMillis();

            // The peak and low use the raw sample, not the windowed average.
            if (speed != 0 && speed > mHighSpeed)  //记录最高,最低和平均速度
                mHighSpeed = speed;
            if ((speed != 0 && speed <= mLowSpeed) || mLowSpeed == 0) {
                mLowSpeed = speed;
            }

            speedTotal += speed;
            speedCount++;
            mAvgSpeed = speedTotal / speedCount;
        }
    }

    public String getExtra2() {
        return extra2;
    }

    public JSONObject getExtras() {
        return mExtras;
    }

    public String getFileName() {
        return mFileName;
    }

    @Override
    public long getGameId() {
        return gameId;
    }

    public String getHeaderContentLocation() {
        return mContentLocation;
    }

    public String getHeaderETag() {
        return mHeaderETag;
    }

    public long getHighSpeed() {
        return mHighSpeed;
    }

    public String getHost() {
        return mHost;
    }

    @Override
    public String getDownloadUrl() {
        return mDowloadUrl;
    }

    @Override
    public String getIconUrl() {
        return mIconUrl;
    }

    public long getId() {
        return mId;
    }

    public long getLastMod() {
        return mLastMod;
    }

    public long getLowSpeed() {
        return mLowSpeed;
    }

    public String getMimeType() {
        return mMimeType;
    }

    @Override
    public long getNeedSpaceBytes() {
        // Bytes still to be fetched, total minus current.
        return (mTotalBytes - mCurrentBytes);
    }

    @Override
    public String getPackageName() {
        return mPackageName;
    }

    public int getPriority() {
        return mPriority;
    }

    /**
     * 获取下载百分比文本
     *
     * @return
     */
    public String getProgress() {
        // Truncates toward zero, so 99.9% shows as "99%".
        float percentage = getProgressNum();
        int percentageInt = (int) percentage;
        return percentageInt + "%";
    }

    public int getRetryCounter() {
        return retryCounter;
    }

    public void setRetryCounter(int retryCounter) {
        this.retryCounter = retryCounter;
    }

    @Override
    public String getServer() {
        // Never returns null; an unset server reads as "".
        if (gameServer == null) {
            return "";
        }
        return gameServer;
    }

    public int getSlientInstallFail() {
        return mSlientInstallFailCount;
    }

    public int getSocketRetryCount() {
        return socketRetryCount;
    }

    public int getSource() {
        return mSource;
    }

    public String getStatFlag() {
        return mStatFlag;
    }

    public int getStatSource() {
        return mStatSource;
    }

    /**
     * 获取下载状态
     */
    @Override
    public int getStatus() {
        return mStatus;
    }

    public int getStorageType() {
        return mStorageType;
    }

    public int getThousandProgressNumber() {
        // Percent times ten, truncated: 12.34% gives 123; notifyProgressChange compares this
        // value.
        float percentage = getProgressNum();
        return (int) (percentage * 10);
    }

    /**
     * 获取下载大小
     */
    public long getTotalBytes() {
        return mTotalBytes;
    }

    @Override
    public long getVersionCode() {
        // Read from the "apk_version_code" extra through JSONUtils.
        return JSONUtils.getLong("apk_version_code", mExtras);
    }

    /**
     * 获取下载是否可见
     */
    public int getVisibility() {
        return mVisible;
    }

    public long getWriteByte() {
        return writeByte;
    }


    public long getWriteTime() {
        return writeTime;
    }

    public boolean isAutoInstall() {
        return mAutoInstall;
    }

    /**
     * 资源文件是否为内测游戏
     */
    public boolean isBetaGame() {
        return isBetaGame;
    }

    /**
     * 获取当前任务是否为已安装状态
     *
     * @return
     */
    public boolean isInstalledTask() {
        // True for both installed statuses, with or without the file.
        return mStatus == DownloadStatus.Installed
                || mStatus == DownloadStatus.InstalledAndNoFile;
    }

    @Override
    public boolean isObbGame() {
        // Uses getObbList, which parses the "obb_list" extra on first use.
        return !ListUtils.isEmpty(getObbList());
    }

    public boolean isPatch() {
        return mIsPatch;
    }

    /**
     * @return 当前下载是否正在进行。
     */
    public boolean isRunningTask() {
        // Broader than isRunningTaskOnly: pending, waiting-for-network and error statuses also
        // count, which also decides the idle fallback in the average-speed getters.
        return mStatus == DownloadStatus.Runing
                || mStatus == DownloadStatus.Pending
                || mStatus == DownloadStatus.Pausing
                || mStatus == DownloadStatus.Paused
                || mStatus == DownloadStatus.FileMd5Error
                || mStatus == DownloadStatus.NetworkError
                || mStatus == DownloadStatus.SpaceError
                || mStatus == DownloadStatus.WaitNetwork
                || mStatus == DownloadStatus.PendingWaitNetwork;
    }

    public boolean isRunningTaskOnly() {
        // Only the active and paused statuses, without pending or error states.
        return mStatus == DownloadStatus.Runing
                || mStatus == DownloadStatus.Pausing
                || mStatus == DownloadStatus.Paused;
    }

    public boolean isStartDownload() {
        return startDownload;
    }

    public void setStartDownload(boolean startDownload) {
        this.startDownload = startDownload;
    }

    @Override
    public boolean isUpgrade() {
        return isUpgrade;
    }

    public boolean isVirtualApp() {
        return isVirtualApp;
    }

    public void setAppName(String appName) {
        mAppName = appName;
    }

    public void setAutoInstall(boolean isAutoInstall) {
        mAutoInstall = isAutoInstall;
    }

    /**
     * 设置资源文件是否为内测游戏
     */
    public void setBetaGame(boolean isBetaGame) {
        this.isBetaGame = isBetaGame;
    }

    public void setCreateDate(long createDate) {
        mCreateDate = createDate;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setDownloadMd5(String downloadMd5) {
        mDownloadMd5 = downloadMd5;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    void setDownloadResponseHandler(DownloadResponseHandler downloadResponseHandler) {
        // A null argument is ignored, so the previous handler reference stays.
        if (downloadResponseHandler != null)
            mResponseHandler = new WeakReference<DownloadResponseHandler>(downloadResponseHandler);
    }

    public void setDownloadUrl(String downloadUrl) {
        mDowloadUrl = downloadUrl;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    protected void setExtras(String jsonString) {
        // Replaces the whole extras object from JSON text; lists already cached from the old
        // extras are kept.
        mExtras = JSONUtils.parseJSONObjectFromString(jsonString);
    }

    /**
     * 设置文件名，为null时忽略
     *
     * @param fileName
     */
    public void setFileName(String fileName) {
        // Null is ignored so the previous name, "" by default, stays.
        if (fileName != null)
            mFileName = fileName;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    void setHeaderContentLocation(String contentLocation) {
        this.mContentLocation = contentLocation;
    }

    public void setHeaderETag(String eTag) {
        this.mHeaderETag = eTag;
    }

    public void setHost(String host) {
        mHost = host;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setIsPatch(boolean isPatch) {
        mIsPatch = isPatch;
    }

    public void setLastMod(long lastMod) {
        mLastMod = lastMod;
    }

    public void setMimeType(String mimeType) {
        mMimeType = mimeType;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public void setServer(String gameServer) {
        this.gameServer = gameServer;
    }

    public void setSlientInstallFail() {
        // Increments a counter rather than setting a value; read by getSlientInstallFail.
        mSlientInstallFailCount++;
    }

    public void setSocketRetryCount(int retryCount) {
        socketRetryCount = retryCount;
    }

    public void setSource(int source) {
        mSource = source;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatFlag(String statFlag) {
        mStatFlag = statFlag;
    }

    public void setStatSource(int sourceType) {
        mStatSource = sourceType;
    }

    public void setStorageType(int storageType) {
        mStorageType = storageType;
    }

    /**
     * 设置下载大小
     */
    public void setTotalBytes(long totalBytes) {
        mTotalBytes = totalBytes;
    }

    public void setUpgrade(boolean isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public void setVirtualApp(boolean isVirtualApp) {
        this.isVirtualApp = isVirtualApp;
    }

    /**
     * 设置下载是否可见
     *
     * @param visibility 可见性
     */
    public void setVisibility(int visibility) {
        mVisible = visibility;
    }

    public void setWaitStartSort(boolean needStart) {
        // Stores true as 1 and false as 0 in waitStartSort.
        waitStartSort = needStart ? 1 : 0;
    }

    public void setWriteByte(long writeByte) {
        this.writeByte = writeByte;
    }

    public void setWriteTime(long writeTime) {
        this.writeTime = writeTime;
    }
}
