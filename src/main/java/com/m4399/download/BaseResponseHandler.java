/*
 * Downloads one file over ranged HTTP for a DownloadModel, resumes from a partial file, and checks
 * the result before reporting success. updateRequestHeaders builds If-Match and Range headers from
 * the stored ETag and the local file size, and starts the timer. sendResponseMessage then has
 * parseHttpHeaders check the ETag, MD5 header and length, and has getResponseData write the body
 * at the resume offset. When a file finishes, downloadSucceed checks its size and MD5, or it moves
 * an obb or split-apk sequence on to the next part by rewriting the same model and issuing a new
 * request. The handler fields isHasNewRequest, isEtagOrMd5Error and mStartTime are shared across
 * these steps, and retryLogic limits automatic retries to three plus one fallback-domain attempt.
 */
package com.m4399.download;

import android.os.SystemClock;
import android.text.TextUtils;

import com.sellavo.play.arch.utils.ActivityCollector;
import com.sellavo.play.arch.utils.MD5Utils;
import com.sellavo.play.arch.utils.ResUtils;
import com.hjq.toast.ToastUtils;
import com.loopj.android.http.RangeFileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.m4399.download.Kidnap.KidnapHandler;
import com.m4399.download.constance.Constants;
import com.m4399.download.utils.DownloadUtils;
import com.m4399.download.utils.NetworkStatusManager;
import com.m4399.framework.rxbus.RxBus;
import com.m4399.framework.utils.FileUtils;
import com.m4399.framework.utils.JSONUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.StatusLine;
import cz.msebera.android.httpclient.client.HttpResponseException;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.conn.ConnectionPoolTimeoutException;
import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Builds on the library's ranged file handler: it overrides getTargetFile and reassigns the
 * inherited frontendFile field, so the file being written can change between requests and between
 * parts.
 */
public class BaseResponseHandler extends RangeFileAsyncHttpResponseHandler {

    /**
     * Stored as the model's expected MD5 when none is known. parseMD5 skips the header comparison
     * for it. checkDownloadFileMd5 does not hash against it: it compares it with "", so the
     * download ends in the mismatch branch unless the file is over 200 MiB or a .ppk URL.
     */
    public static final String TEMP_MD5 = "hykb"; //临时文件保存MD5，在缺失MD5时做对比

    /**
     * Handle of the running request. setRequestHandle sets it and cancel() nulls it. A null or
     * cancelled handle while the body is being read is treated as a deliberate cancel.
     */
    protected RequestHandle mRequestHandle;

    /**
     * Set whenever this handler has already issued a follow-up request, whether for the next part,
     * a resume or a retry, so onFinish does not start a second one for a Pending model.
     */
    protected boolean isHasNewRequest = false;

    protected DownloadModel mDownloadInfo;

    /**
     * Reset at the start of each 2xx response. parseETag, parseMD5 or getResponseData set it on a
     * suspicious response, and sendResponseMessage then skips the body and reports status -1,
     * which downloadSucceed ignores.
     */
    protected boolean isEtagOrMd5Error = false;

    /**
     * Ensures the slow-speed event 1103 is sent at most once per handler.
     */
    protected boolean isSlowLogUpload = false;

    /**
     * When positive during streaming, getResponseData calls changeDownloadHost after the current
     * chunk and returns -1.
     */
    protected int hostChange;

    /**
     * Wall-clock start of the current request interval; 0 means no interval is open.
     * endDownloadTimeCount adds the elapsed time only when this is positive and then clears it, so
     * calling it twice does not double-count.
     */
    private long mStartTime = 0;

    /**
     * The superclass needs a file up front, so the path comes from a static helper before
     * mDownloadInfo is assigned.
     */
    public BaseResponseHandler(DownloadModel info) {
        super(getDownloadPath(info));
        mDownloadInfo = info;
    }

    /**
     * Hook called right after a follow-up request is issued; empty here.
     */
    protected void startWait() {
    }

    /**
     * 切换域名
     */
    protected void changeDownloadHost(int hostChange, boolean auto) {

    }

    /**
     * 检查文件是否下载完整
     */
    private boolean downloadSucceed(int statusCode, boolean failureMessageSended) {
        // -1 comes from sendResponseMessage after a suspected-tampering response, or from a host
        // switch; the retry or switch already handled it, so nothing is checked.
        if (statusCode == -1) {//不处理
            return false;
        }

        // A non-empty obb_apk_url extra puts the model in obb mode: the obb files download first,
        // then the apk at this URL.
        String obbFileUrl = (String) mDownloadInfo.getExtra("obb_apk_url");
        if (mDownloadInfo != null) {
            if (TextUtils.isEmpty(obbFileUrl)) {
                // There are three completion paths: split apk parts, obb sequence, or a single
                // file checked by size and then MD5.
                if (mDownloadInfo.isSplitApk()) {
                    splitApkChange();
                } else {
                    // getResponseData passes true when the stream ended normally. Returning true
                    // defers the check: the caller then sends a success message, and onSuccess
                    // calls back here with false to do the real size and MD5 check.
                    if (failureMessageSended) {
                        return true;
                    }
                    // Any difference between the expected total and the recorded bytes, for
                    // example 5,000,000 against 4,990,000, aborts the request and marks a network
                    // error instead of verifying.
                    if (mDownloadInfo.getTotalBytes() != mDownloadInfo.getCurrentBytes()) {
                        endDownloadTimeCount();
                        cancel();
                        mDownloadInfo.setStatus(DownloadStatus.NetworkError);
                        DownloadInfoHelper.updateInfo(mDownloadInfo);
                        DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "当前下载的apk文件大小和源文件大小不一致!  totalBytes : " + mDownloadInfo.getTotalBytes() + " , currentBytes : " + mDownloadInfo.getCurrentBytes());
                    } else {
                        // The empty path is used because single files are checked through the
                        // renamed frontendFile, not an explicit path.
                        checkDownloadFileMd5(mDownloadInfo, "");
                    }
                }
            } else {
                obbApkChange(obbFileUrl);
            }
        }
        // Every path returns false except the deferred one, so getResponseData reports 99
        // (handled) after split or obb transitions.
        return false;
    }

    /**
     * Finishes one split-apk part: checks its size, logs it, renames it, and either requests the
     * next part or verifies the last one.
     */
    private void splitApkChange() {
        List<SplitApkModel.ApkInfo> apkInfos = mDownloadInfo.getSplitApkInfos();
        // Parts download in list order. currentBytes is cumulative across parts because onProgress
        // adds the sizes of earlier parts.
        int currentDownIndex = JSONUtils.getInt("split_current_down_index", mDownloadInfo.getExtras());//当前下载的下标
        if (apkInfos != null && currentDownIndex < apkInfos.size()) {
            long size = apkInfos.get(currentDownIndex).getDownloadSize();
            // Once split_apk_downloaded has been set after the last part, neither branch runs and
            // nothing happens.
            if (!JSONUtils.getBoolean("split_apk_downloaded", mDownloadInfo.getExtras())) {//apk未下完
                long curSize = mDownloadInfo.getCurrentBytes();
                long savedSize = 0;
                // The bytes of earlier parts are summed so the current part's own size can be
                // isolated. Example: sizes [10, 20, 30] at index 2 with currentBytes 60 gives 60 −
                // 30 = 30, which matches. Index 0 keeps savedSize at 0.
                if (currentDownIndex > 0 && currentDownIndex < apkInfos.size()) {
                    for (int i = 0; i < currentDownIndex; i++) {
                        savedSize += apkInfos.get(i).getDownloadSize();
                    }
                }
                if (curSize - savedSize != size) {//大小判断
                    DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "当前下载的split apk文件大小和源文件大小不一致!");
                    endDownloadTimeCount();
                    cancel();
                    mDownloadInfo.setStatus(DownloadStatus.NetworkError);
                    DownloadInfoHelper.updateInfo(mDownloadInfo);
                    return;
                }

                // A separate snapshot model carries only this part's size as its total, so the
                // 2001 completion log reports the part rather than the cumulative download.
                DownloadModel model = new DownloadModel();
                model.setDownloadUrl(mDownloadInfo.getDownloadUrl());
                model.setDnsType(mDownloadInfo.getDnsType());
                model.putExtra("apm_log_udid", mDownloadInfo.getApmUdid());
                model.setPackageName(mDownloadInfo.getPackageName());
                model.setGameId(mDownloadInfo.getGameId());
                model.setServer(mDownloadInfo.getServer());
                model.setAppName(mDownloadInfo.getAppName());
                model.setDownloadUrl(mDownloadInfo.getDownloadUrl());
                model.setWriteByte(mDownloadInfo.getWriteByte());
                model.setWriteTime(mDownloadInfo.getWriteTime());
                model.setTotalBytes(size);
                model.setCurrentBytes(mDownloadInfo.getCurrentBytes());

                // Timing is closed before all_time is read, so the logged time includes the
                // interval just finished.
                endDownloadTimeCount();
                long allTime = JSONUtils.getLong("all_time", mDownloadInfo.getExtras());
                try {
                    model.getExtras().put("all_time", allTime);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendApmLog(model, 2001, "多apk之一下载完成!");//下载结束日志

                // The finished part is moved to its final name, and frontendFile now points at the
                // renamed file.
                frontendFile = DownloadUtils.downloadRenameSplit(mDownloadInfo, frontendFile);
                DownloadUtils.printApmLog(mDownloadInfo.getAppName(), " 多apk之一下载完成 重命名下载包 frontendFile : " + frontendFile.getAbsolutePath());

                // The write counters are zeroed so the next part's throughput is measured from
                // scratch.
                mDownloadInfo.setWriteByte(0);
                mDownloadInfo.setWriteTime(0);

                List<String> splitSavePaths = mDownloadInfo.getSplitApkSavePaths();//已下载的分包路径
                if (splitSavePaths == null) {
                    splitSavePaths = new ArrayList<>();
                }
                // The model's current file name is recorded as a finished part before it is
                // cleared below; the list is persisted as a string in the split_save_path extra.
                splitSavePaths.add(mDownloadInfo.getFileName());

                mDownloadInfo.putExtra("split_save_path", mDownloadInfo.strList2String(splitSavePaths));
                // Clearing the name, ETag, mime type and handler makes getTargetFile build a new
                // file for the next part and keeps the old part's If-Match off the next request.
                mDownloadInfo.setFileName("");
                mDownloadInfo.setHeaderETag("");
                mDownloadInfo.setMimeType("");
                mDownloadInfo.setDownloadResponseHandler(null);
                // If the index is not the last, the model is rewritten to the next part's URL, MD5
                // and index and a new request is issued.
                if (currentDownIndex < apkInfos.size() - 1) {//还有分包未下
                    int nextIdx = currentDownIndex + 1;
                    SplitApkModel.ApkInfo apkInfo = apkInfos.get(nextIdx);
                    mDownloadInfo.setDownloadUrl(apkInfo.getDownloadUrl());
                    mDownloadInfo.changeDownloadHost();
                    mDownloadInfo.setDownloadMd5(apkInfo.getDownloadMd5());
                    mDownloadInfo.putExtra("split_current_down_index", nextIdx);
                    mDownloadInfo.putExtra("http_dns_main_host_URL", KidnapHandler.getHostByUrl(apkInfo.getDownloadUrl()));
                    // Cleared so the next request's getTargetFile creates a fresh file instead of
                    // appending to the finished part.
                    frontendFile = null;
                    DownloadInfoHelper.updateInfo(mDownloadInfo);

                    // Lets the next request pass onPreStart on mobile data once; onPreStart resets
                    // the flag to false.
                    mDownloadInfo.isMobileNetDownload = true;
                    // Marked before requesting so this handler's onFinish does not also restart
                    // the model.
                    isHasNewRequest = true;
                    HttpDownloadRequestHelper.getInstance().request(mDownloadInfo, mRequestHandle, 100);
                    startWait();
                } else {//所有分报下载完毕,进行本次检验即可
                    // After the last part, the flag is set and the last part's path is kept for
                    // hashing. getTargetFile is then called with an empty file name, so it creates
                    // and stores a new temp-based name on the model.
                    mDownloadInfo.putExtra("split_apk_downloaded", 1);
                    String path = frontendFile.getAbsolutePath();
                    frontendFile = null;
                    getTargetFile();
                    DownloadInfoHelper.updateInfo(mDownloadInfo);
                    // 以MD5校验结束
                    checkDownloadFileMd5(mDownloadInfo, path);
                }
            }
        } else {
            // A missing part list or an out-of-range index cannot be resolved, so the download is
            // marked as a network error.
            mDownloadInfo.setStatus(DownloadStatus.NetworkError);
            DownloadInfoHelper.updateInfo(mDownloadInfo);
            endDownloadTimeCount();
        }
    }

    /**
     * Folds the current interval into the stored extras. all_time accumulates; high_speed keeps
     * the maximum; low_speed keeps the smallest positive value. Example: stored low 0 and current
     * 50 stores 50; stored 50 and current 30 stores 30; a current 0 is ignored.
     */
    private void endDownloadTimeCount() {
        if (mDownloadInfo != null) {
            if (mStartTime > 0) {
                long currentTime = System.currentTimeMillis() - mStartTime;
                long allTime = JSONUtils.getLong("all_time", mDownloadInfo.getExtras());
                mDownloadInfo.putExtra("all_time", allTime + currentTime);
            }

            long highSpeed = JSONUtils.getLong("high_speed", mDownloadInfo.getExtras());
            if (mDownloadInfo.getHighSpeed() > highSpeed) {
                mDownloadInfo.putExtra("high_speed", mDownloadInfo.getHighSpeed());
            }

            long lowSpeed = JSONUtils.getLong("low_speed", mDownloadInfo.getExtras());
            if ((lowSpeed == 0 && mDownloadInfo.getLowSpeed() > 0) || (mDownloadInfo.getLowSpeed() < lowSpeed && mDownloadInfo.getLowSpeed() > 0)) {
                mDownloadInfo.putExtra("low_speed", mDownloadInfo.getLowSpeed());
            }
        }
        mStartTime = 0;
    }

    /**
     * 获得最终文件路径
     */
    private static File getDownloadPath(DownloadModel info) {
        // Static because it runs inside the super(...) call, before instance fields exist. With no
        // stored file name it falls back to the download directory, and the overridden
        // getTargetFile decides the real file later.
        File retFile = null;
        if (info != null) {
            String path = info.getFileName();
            if (!TextUtils.isEmpty(path)) {
                retFile = new File(path);
            }
        }
        if (retFile == null) {
            File dir = DownloadInfoHelper.buildDownloadPath(info);
            retFile = dir;
        }

        return retFile;
    }

    /**
     * 获取数据
     */
    private int getResponseData(DownloadModel mDownloadInfo, HttpResponse response) throws IOException {
        // 超过3s
        if ((System.currentTimeMillis() - mStartTime) > 3000) {
            // mStartTime is set when the request headers are prepared, so this measures the time
            // from request to first body handling. Past 3000 ms, event 1102 is logged in whole
            // seconds (integer division: 4,700 ms logs 4).
            sendApmLog(this.mDownloadInfo, 1102, "首次读流响应时间：" + (System.currentTimeMillis() - mStartTime) / 1000, 0.0, false);
        }
        DownloadUtils.printApmLog(this.mDownloadInfo.getAppName(), "开始处理ResponseData");
        // Write time holds a start timestamp while streaming; the finally block below turns it
        // into an elapsed duration.
        if (mDownloadInfo.getWriteTime() == 0) {
            mDownloadInfo.setWriteTime(System.currentTimeMillis());
        }
        HttpEntity entity = response.getEntity();
        // An absent or empty body returns 0. The caller then sends success with the HTTP status,
        // and onSuccess performs the size check.
        if (entity == null) {
            return 0;
        }
        long contentLength = entity.getContentLength();
        // Called before the length check so the model gets a file name even when the body is
        // empty.
        File cacheFile = getTargetFile();
        if (contentLength <= 0) {
            return 0;
        }

        Header contentRange = response.getFirstHeader("Content-Range");
        long current = 0;
        // In the apk phase after the obb files, currentBytes includes every obb file, so the obb
        // total is subtracted to get the apk's own offset.
        boolean singleObb = JSONUtils.getBoolean("obb_downloaded", mDownloadInfo.getExtras());
        if (singleObb) {
            current = mDownloadInfo.getCurrentBytes() - JSONUtils.getLong("obb_file_total_size", mDownloadInfo.getExtras());
        } else {
            current = mDownloadInfo.getCurrentBytes();
        }
        if (contentRange == null) {
            // The server answered without a range even though local bytes exist. Returning 0 still
            // lets the caller send a success message with the HTTP status; the retry has already
            // been issued by retryLogic.
            if (current > 0 && cacheFile.exists() && cacheFile.canWrite() && cacheFile.length() > 0) {
                // 当下载过有E-Tag信息时，CONTENT-RANGE必填
                // 如果为空说明有问题
                isEtagOrMd5Error = true;
                DownloadUtils.printApmLog(this.mDownloadInfo.getAppName(), "疑似劫持(CONTENT-RANGE异常)请求" + this.mDownloadInfo.getDownloadUrl() + "失败");
                boolean retry = retryLogic(true, null);
                if (retry == false) {
                    sendApmLog(this.mDownloadInfo, 1002, "CONTENT-RANGE不对:CONTENT-RANGE为空" + DownloadUtils.getHeaders(response.getAllHeaders()));
                    DownloadUtils.showToaster(ResUtils.getString(R.string.check_net_hijack_tip));
                }
                return 0;
            }
            // 正常
            current = 0;
        } else {
            // Example: "bytes 100-199/500" becomes "100-199/500", which splits on '-' into ["100",
            // "199/500"], so the start offset is 100. A value without '-' falls back to 0.
            String[] tmp = contentRange.getValue().replace("bytes " + "", "").split("-");
            if (tmp.length == 2) {
                current = Long.parseLong(tmp[0]);
            } else {
                current = 0;
            }
        }
        InputStream instream = entity.getContent();
        long contentLen = entity.getContentLength();
        // The end offset in the file: start 100 plus body length 400 gives 500. It becomes the
        // total only when no total is known yet.
        long contentlength = current + contentLen;
        if (this.mDownloadInfo.getTotalBytes() == 0) {
            this.mDownloadInfo.setTotalBytes(contentlength);
        }
        RandomAccessFile buffer = null;
        try {
            // "rw" creates the file if needed, and seeking to the start offset makes resumed bytes
            // overwrite from there. On failure both streams are closed before rethrowing.
            buffer = new RandomAccessFile(getTargetFile(), "rw");
            buffer.seek(current);
        } catch (IOException e) {
            if (buffer != null) {
                buffer.close();
            }
            if (instream != null) {
                instream.close();
            }
            throw e;
        }
        byte[] tmp = new byte[4096];
        int l = 0;
        boolean isFirstRead = true;
        if (instream != null) {
            // 网络异常或读写异常时直接抛出，不再检查是否主动取消
            boolean checkCancel = true;
            try {
                // The loop stops at the end offset, on thread interrupt, or at EOF (l == -1). The
                // read comes last so no extra read happens once the end is reached.
                while (current < contentlength && !Thread.currentThread().isInterrupted() && (l = instream.read(tmp)) != -1) {
                    if (isFirstRead) {
                        isFirstRead = false;
                    }
                    current += l;
                    // Trims the final chunk so nothing is written past the end offset: at 480 of
                    // 500 with 30 bytes read, only 20 are written.
                    if (current > contentlength) {
                        l -= (int) (current - contentlength);
                    }

                    buffer.write(tmp, 0, l);
                    // The accumulated bytes feed the model's speed measurements.
                    this.mDownloadInfo.setWriteByte(this.mDownloadInfo.getWriteByte() + l);
                    sendProgressMessage(current, contentlength);
                    // The host switch is checked after each chunk; -1 is passed on as the success
                    // status, which downloadSucceed ignores.
                    if (hostChange > 0) {
                        changeDownloadHost(hostChange, true);
                        return -1;
                    }
                }
                DownloadUtils.printApmLog(this.mDownloadInfo.getAppName(), " 获取下载数据结束 ： current : " + current + " , contentLength : " + contentlength + " , l : " + l + " , thread interrupted : " + Thread.currentThread().isInterrupted());

                // An early EOF (l == -1 before the end offset) on a live request resumes from the
                // current position, up to three times (socketRetryCount 0, 1, 2). It returns 99 so
                // no success message is sent for this response.
                int retryCount = mDownloadInfo.getSocketRetryCount();
                if (mRequestHandle != null && !mRequestHandle.isCancelled() && current < contentlength && l == -1 && retryCount < 3) {
                    mDownloadInfo.isMobileNetDownload = true;
                    mDownloadInfo.setSocketRetryCount(retryCount + 1);//重试断点续传，次数递增
                    isHasNewRequest = true;
                    HttpDownloadRequestHelper.getInstance().request(mDownloadInfo, mRequestHandle, 100);
                    startWait();
                    sendApmLog(mDownloadInfo, 1105, "下载过程异常中断", 0.0, false);
                    return 99;
                } else if (mRequestHandle != null && !mRequestHandle.isCancelled()) {
                    boolean isComplete = downloadSucceed(0, true);//正常，数据读取完毕
                    if (!isComplete) {
                        return 99;
                    }
                    return 0;
                }
                // Reached with a null or cancelled handle; the finally block then replaces this
                // return with the cancel exception.
                return 0;
            } catch (SocketException | SocketTimeoutException | SSLException | UnknownHostException | UnknownServiceException e) {
                checkCancel = false;
                throw e;
            } catch (IOException e) {
                checkCancel = false;
                DownloadManager.getInstance().pauseDownload(mDownloadInfo);
                mDownloadInfo.setStatus(DownloadStatus.SpaceError);
                throw e;
            } finally {
                instream.close();
                buffer.close();
                // Converts the start timestamp stored above into the elapsed write duration.
                this.mDownloadInfo.setWriteTime(System.currentTimeMillis() - this.mDownloadInfo.getWriteTime());
                // A missing or cancelled handle is reported as a NullPointerException with "cancel
                // request", which overrides the normal return value.
                if (checkCancel && (mRequestHandle == null || mRequestHandle.isCancelled())) {//主动取消
                    throw new NullPointerException("cancel request");
                }
            }
        }
        // Reached only when the entity returned no content stream.
        buffer.close();
        return 0;
    }

    /**
     * 检查大小，并验证MD5
     */
    private void checkDownloadFileMd5(DownloadModel mDownloadModel, String savePath) {
        // Resolves which file to verify, then hashes it off the main thread and reports success
        // either way; only auto-install and the hijack event depend on the match.
        String downloadMD5 = mDownloadModel.getDownloadMd5();

        File tmpFile = null;
        // Split apks verify the given path of the last part. Other downloads first rename
        // frontendFile to its final name (non-obb variant) and verify that file.
        if (mDownloadModel.isSplitApk()) {
            tmpFile = new File(savePath);
        } else {
            frontendFile = DownloadUtils.downloadRename(mDownloadModel, frontendFile, false);
            DownloadUtils.printApmLog(mDownloadInfo.getAppName(), " checkDownloadFileMd5 frontendFile : " + frontendFile.getAbsolutePath());
            tmpFile = getTargetFile();
        }
        mDownloadModel.setDownloadPath(tmpFile.getAbsolutePath());

        DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "下载完正在校验文件MD5: " + mDownloadModel.getDownloadPath());
        // Hashing runs on the io scheduler and the result is handled on the Android main thread.
        Observable.just(tmpFile)
                .flatMap(file -> {
                    // Files over 200 MiB (209,715,200 bytes by getDownloadSize) skip hashing by
                    // emitting the expected MD5, which always matches.
                    if (mDownloadModel.getDownloadSize() > 200 * 1024 * 1024) {
                        DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "文件M大于200M不进行校验");
                        return Observable.just(downloadMD5);
                    }
                    // .ppk downloads skip hashing the same way.
                    if (mDownloadModel.getDownloadUrl().contains(".ppk")) {
                        return Observable.just(downloadMD5);
                    } else if (!TextUtils.isEmpty(downloadMD5) && !downloadMD5.equals(TEMP_MD5) && getTargetFile() != null) {
                        return Observable.just(MD5Utils.getFileMD5(file));
                    } else {
                        return Observable.just("");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(currentMD5 -> {
                    // On a match, auto-install is allowed only if the app is in the foreground. On
                    // a mismatch the download is still finished, but without auto-install, with a
                    // hijack-check event and event 1104.
                    if (downloadMD5.equalsIgnoreCase(currentMD5)) {
                        mDownloadModel.setAutoInstall(ActivityCollector.getInstance().isRunningForeground(true));
                        DownloadUtils.downloadSuccess(mDownloadModel);
                    } else {
                        mDownloadModel.setAutoInstall(false);
                        DownloadUtils.downloadSuccess(mDownloadModel);
                        RxBus.get().post("tag_download_after_hijack_check", mDownloadModel);
                        sendApmLog(this.mDownloadInfo, 1104, "下载完成md5校验失败:" + "downloadMD5=" + downloadMD5 + ",culculateMD5=" + currentMD5);
                    }
                    // Both outcomes persist the model and close timing. Split downloads skip the
                    // final 2001 log because each part logged its own.
                    DownloadInfoHelper.updateInfo(mDownloadModel);
                    endDownloadTimeCount();
                    if (!mDownloadModel.isSplitApk()) {
                        sendApmLog(this.mDownloadInfo, 2001, "全部下载完成!");
                    }
                });
    }


    /**
     * obb下载
     */
    private void obbApkChange(String obbFileUrl) {
        // Drives the obb sequence: the obb files download in list order, then the apk from
        // obbFileUrl. The obb_downloaded extra separates the two phases.
        String obbFileMd5 = (String) mDownloadInfo.getExtra("obb_apk_md5");

        List<OBBModel.ObbInfo> obbInfos = mDownloadInfo.getObbList();//obb文件下载列表
        int currentDownIndex = JSONUtils.getInt("obb_current_down_index", mDownloadInfo.getExtras());//当前下载的下标
        // Without a valid list and index, the download cannot continue and is marked as a network
        // error.
        if (obbInfos == null || currentDownIndex >= obbInfos.size()) {
            mDownloadInfo.setStatus(DownloadStatus.NetworkError);
            DownloadInfoHelper.updateInfo(mDownloadInfo);
            endDownloadTimeCount();
            return;
        }
        // Compares this file's size with cumulative bytes minus earlier files, as in the split
        // path. Example: sizes [100, 200] at index 1 with currentBytes 300 gives 300 − 100 = 200.
        long size = obbInfos.get(currentDownIndex).getDownloadSize();
        if (!JSONUtils.getBoolean("obb_downloaded", mDownloadInfo.getExtras())) {//obb文件未下完
            long curSize = mDownloadInfo.getCurrentBytes();
            long savedSize = 0;
            if (currentDownIndex > 0 && currentDownIndex < obbInfos.size()) {
                for (int i = 0; i < currentDownIndex; i++) {
                    savedSize += obbInfos.get(i).getDownloadSize();
                }
            }
            if (curSize - savedSize != size) {
                DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "当前下载的obb文件大小和源文件大小不一致! ");
                endDownloadTimeCount();
                cancel();
                mDownloadInfo.setStatus(DownloadStatus.NetworkError);
                DownloadInfoHelper.updateInfo(mDownloadInfo);
            } else {
                // A snapshot model with only this file's size is used for the per-file 2001 log.
                DownloadModel model = new DownloadModel();
                model.setDownloadUrl(mDownloadInfo.getDownloadUrl());
                model.setDnsType(mDownloadInfo.getDnsType());
                model.putExtra("apm_log_udid", mDownloadInfo.getApmUdid());
                model.setPackageName(mDownloadInfo.getPackageName());
                model.setGameId(mDownloadInfo.getGameId());
                model.setServer(mDownloadInfo.getServer());
                model.setAppName(mDownloadInfo.getAppName());
                model.setDownloadUrl(mDownloadInfo.getDownloadUrl());
                model.setWriteByte(mDownloadInfo.getWriteByte());
                model.setWriteTime(mDownloadInfo.getWriteTime());
                model.setCurrentBytes(mDownloadInfo.getCurrentBytes());
                model.setTotalBytes(size);
                endDownloadTimeCount();
                long allTime = JSONUtils.getLong("all_time", mDownloadInfo.getExtras());
                try {
                    model.getExtras().put("all_time", allTime);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendApmLog(model, 2001, "obb 下载完成!");//下载结束日志
                frontendFile = DownloadUtils.downloadRename(mDownloadInfo, frontendFile, true);
                // An apk without a known MD5 gets the placeholder, so parseMD5 skips header
                // comparison for it and the final check takes the mismatch branch.
                if (TextUtils.isEmpty(obbFileMd5)) {
                    obbFileMd5 = TEMP_MD5;
                }
                // For upgrades, obb files from the previous install are deleted once a new one is
                // finished.
                if (mDownloadInfo.isUpgrade()) {//删除旧obb文件
                    DownloadUtils.deleteOldObbFiles(mDownloadInfo.getFileName(), obbInfos);
                }
                // If the index is not the last, the next obb file is requested; after the last,
                // the model switches to the apk URL and sets obb_downloaded.
                if (currentDownIndex < obbInfos.size() - 1) {//还有obb文件未下载
                    int nextIdx = currentDownIndex + 1;
                    OBBModel.ObbInfo obbInfo = obbInfos.get(nextIdx);
                    mDownloadInfo.setDownloadUrl(obbInfo.getDownloadUrl());
                    mDownloadInfo.changeDownloadHost();
                    mDownloadInfo.setDownloadMd5(obbInfo.getDownloadMd5());
                    mDownloadInfo.putExtra("obb_current_down_index", nextIdx);
                    mDownloadInfo.putExtra("http_dns_main_host_URL", KidnapHandler.getHostByUrl(obbInfo.getDownloadUrl()));
                } else {
                    mDownloadInfo.setDownloadUrl(obbFileUrl);
                    mDownloadInfo.changeDownloadHost();
                    mDownloadInfo.setDownloadMd5(obbFileMd5);
                    // From here on, getResponseData, onProgress and updateRequestHeaders subtract
                    // the obb total to get apk-relative offsets.
                    mDownloadInfo.putExtra("obb_downloaded", 1);
                    mDownloadInfo.putExtra("http_dns_main_host_URL", KidnapHandler.getHostByUrl(obbFileUrl));
                }
                // Write counters are reset for the next file's throughput.
                mDownloadInfo.setWriteByte(0);
                mDownloadInfo.setWriteTime(0);

                List<String> savePathList = mDownloadInfo.getObbSavePathList();//已下载的obb名称
                if (null == savePathList) {
                    savePathList = new ArrayList<>();
                }
                // Records the finished obb's file name in obb_save_path before the name is
                // cleared.
                savePathList.add(this.mDownloadInfo.getFileName());

                mDownloadInfo.putExtra("obb_save_path", mDownloadInfo.strList2String(savePathList));
                mDownloadInfo.setFileName("");
                mDownloadInfo.setHeaderETag("");
                mDownloadInfo.setMimeType("");
                mDownloadInfo.setDownloadResponseHandler(null);
                // Clearing frontendFile and calling getTargetFile with an empty name creates and
                // stores a fresh temp-based file for the next request.
                frontendFile = null;
                getTargetFile();
                DownloadInfoHelper.updateInfo(mDownloadInfo);

                mDownloadInfo.isMobileNetDownload = true;
                isHasNewRequest = true;
                // Virtual apps go through the other request helper, without the wait hook.
                if (mDownloadInfo.isVirtualApp()) {
                    HttpDownloadVirtualRequestHelper.getInstance().request(mDownloadInfo);
                } else {
                    HttpDownloadRequestHelper.getInstance().request(mDownloadInfo, mRequestHandle, 100);
                    startWait();
                }
            }
        } else {//obb文件已下完，校验apk文件
            // In the apk phase the apk size equals cumulative bytes minus all obb bytes. Example:
            // obb total 300 and currentBytes 350 give 50, which must equal obb_apk_size.
            long obbFileSize = JSONUtils.getLong("obb_file_total_size", mDownloadInfo.getExtras());
            long apkSize = JSONUtils.getLong("obb_apk_size", mDownloadInfo.getExtras());
            //比较apk文件大小
            long apkFileSize = mDownloadInfo.getCurrentBytes() - obbFileSize;
            if (apkFileSize != apkSize) {
                endDownloadTimeCount();
                cancel();
                mDownloadInfo.setStatus(DownloadStatus.NetworkError);
                DownloadInfoHelper.updateInfo(mDownloadInfo);
                DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "当前下载的obb apk文件大小和源文件大小不一致! apk size : " + apkSize + " , download size : " + apkFileSize);
            } else {
                checkDownloadFileMd5(mDownloadInfo, "");
            }
        }
    }


    /**
     * Cancels with interruption and drops the handle. Later calls do nothing, and in-flight checks
     * see a null handle as cancelled.
     */
    public void cancel() {
        if (mRequestHandle != null) {
            if (!mRequestHandle.isCancelled()) {
                mRequestHandle.cancel(true);
            }
            mRequestHandle = null;
        }
    }

    /**
     * 最终文件命名
     */
    @Override
    public File getTargetFile() {
        // The file is built once and cached in frontendFile until something clears it. With no
        // stored name, the name comes from the ETag with characters outside letters, digits, '-',
        // '.' and '_' removed (for example "\"ab/12\"" gives ab12), or "temp" when there is no
        // ETag.
        if ((frontendFile == null) && (mDownloadInfo != null)) {
            String path = mDownloadInfo.getFileName();
            if (TextUtils.isEmpty(path)) {
                String eTag = mDownloadInfo.getHeaderETag();
                if (TextUtils.isEmpty(eTag)) {
                    eTag = "temp";
                } else {
                    eTag = eTag.replaceAll("[^a-zA-Z0-9-._]", "");
                }
                String fileName = FileUtils.bulidFileNameAndCheckExist(DownloadInfoHelper
                        .buildDownloadPath(mDownloadInfo)
                        .getAbsolutePath(), eTag, "download");
                path = fileName;
                mDownloadInfo.setFileName(fileName);
            }
            frontendFile = new File(path);
            DownloadUtils.printApmLog(mDownloadInfo.getAppName(), " getTargetFile 创建frontendFile : " + frontendFile.getAbsolutePath());
        }
        return frontendFile;
    }

    /**
     * 取消下载
     */
    @Override
    public void onCancel() {
        // A Pausing download becomes Paused and is saved; a Cancel status deletes the download.
        // Timing is closed in every case.
        if (mDownloadInfo != null) {
            int status = mDownloadInfo.getStatus();
            if (status == DownloadStatus.Pausing) {
                mDownloadInfo.setStatus(DownloadStatus.Paused);
                DownloadInfoHelper.updateInfo(mDownloadInfo);
            } else if (status == DownloadStatus.Cancel) {
                DownloadHelper.deleteDownload(mDownloadInfo);
            }
        }
        endDownloadTimeCount();
    }

    /**
     * Classifies a failure, updates status and logs, then retries only when a network is
     * available. Returns true when another attempt has been started.
     */
    protected boolean onFailureRetry(int statusCode, Header[] headers, Throwable error) {
        String message = error != null ? error.getMessage() : "null";
        DownloadUtils.printApmLog(mDownloadInfo.getAppName(), " onFailure code : " + statusCode + " , message : " + message);
        if (mDownloadInfo != null) {
            endDownloadTimeCount();
            boolean wifiDownload = NetworkStatusManager.getCurrentNetwork().isWifi();
            boolean isAvailable = NetworkStatusManager.checkIsAvailable();
            // Status 0 means no HTTP response arrived. Offline, the download is parked as Paused
            // in the network-wait queue. Online, it is marked as a network error and rechecked
            // after 300 ms: if the network is gone, or a Wi-Fi download is now off Wi-Fi, it is
            // paused and queued.
            if (statusCode == 0) {// 协议尚未开始时的出错
                if (!isAvailable) {
                    mDownloadInfo.setStatus(DownloadStatus.Paused);
                    DownloadManager.getInstance().addTaskToWaitWifi(mDownloadInfo, true);
                } else {
                    mDownloadInfo.setStatus(DownloadStatus.NetworkError);
                    Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverAdapter<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            if (!NetworkStatusManager.checkIsAvailable() || (wifiDownload && !NetworkStatusManager.checkIsWifi())) {
                                mDownloadInfo.setStatus(DownloadStatus.Pausing);
                                cancel();
                                DownloadManager.getInstance().addTaskToWaitWifi(mDownloadInfo, true);
                            }
                        }
                    });
                }
            } else if (statusCode == HttpStatus.SC_PRECONDITION_FAILED) {
                // 412 means the If-Match ETag no longer matches. The ETag and partial file are
                // dropped and the download goes back to Pending so it restarts from byte 0.
                mDownloadInfo.setHeaderETag("");
                FileUtils.deleteFile(mDownloadInfo.getFileName());
                DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "412错误码删除文件重下");
                mDownloadInfo.setStatus(DownloadStatus.Pending);
            } else {// 协议过程中的出错
                // Other HTTP errors become Pending, so onFinish restarts the download unless a
                // follow-up request already exists.
                mDownloadInfo.setStatus(DownloadStatus.Pending);
            }
            DownloadInfoHelper.updateInfo(mDownloadInfo);
            // Any non-2xx code, including 0, is logged as 1101 with headers and message.
            if (statusCode < 200 || statusCode >= 300) {
                String heads = DownloadUtils.getHeaders(headers);
                sendApmLog(this.mDownloadInfo, 1101, "statusCode=" + statusCode + ",head=" + heads + ", error: " + message);
            }
            if (error instanceof UnknownHostException) {
                sendApmLog(this.mDownloadInfo, 1201, "localdns解析失败UnknownHostException");
            } else if (error instanceof SocketTimeoutException) {
                sendApmLog(this.mDownloadInfo, 1001, "SocketTimeoutException连接服务器超时");
            } else if (error instanceof SocketException) {
                sendApmLog(this.mDownloadInfo, 1001, "连接服务器出现异常:" + error.getMessage());
            } else if (error instanceof ConnectionPoolTimeoutException) {
                // Connection-pool exhaustion cancels and shows a toast; retryLogic refuses to
                // retry this error type.
                cancel();
                ToastUtils.show(R.string.action_too_fast);
            }
            if (isAvailable) {// 当前网络正常的情况，才有重试和劫持
                return checkDnsKidnap(statusCode, error);
            }
        }
        return false;
    }


    /**
     * 劫持检测+重试
     */
    private boolean checkDnsKidnap(int statusCode, Throwable error) {
        // 下载失败原因，打印APM log
        DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "---网络请求---" + "网络请求异常 " + "请求 " + mDownloadInfo.getDownloadUrl() + " 失败 " + "返回码:" + statusCode + ", throwable : " + error.getMessage());
        // 自动重试
        if (!retryLogic(false, error)) {
            // 重试机制全失败设置无法下载，界面提示
            if (statusCode == HttpStatus.SC_OK || statusCode == HttpStatus.SC_PARTIAL_CONTENT) {
                // Once retries are exhausted, a failed 200 or 206 response is treated as tampered
                // content: the status becomes FileMd5Error and the hijack-check event is posted.
                mDownloadInfo.setStatus(DownloadStatus.FileMd5Error);
                RxBus.get().post("tag_download_before_hijack_check", mDownloadInfo);
            }
            return false;
        }
        return true;
    }


    /**
     * 重试下载逻辑
     *
     * @return true:当前可继续重试 false:重试完成
     */
    private boolean retryLogic(boolean needCancel, Throwable error) {
        // Up to three normal retries switch to the fixed domain with local DNS and increment the
        // counter. Then, if the current host is an IP address, one more attempt is made on the
        // second fixed domain (returning true). Otherwise the download fails. Example: counters 0,
        // 1 and 2 retry; at 3 it falls back or fails.
        boolean canContinue = false;
        // 少于3次可继续重试
        if (mDownloadInfo.getRetryCounter() < 3) {
            canContinue = true;
        }

        // 连接池超时时不重试
        if (error instanceof ConnectionPoolTimeoutException) {
            canContinue = false;
        }

        // 可重试
        if (canContinue) {
            if (needCancel) {
                cancel();
            }
            DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "正在执行重试逻辑...");
            // Pending is set and the counter persisted before the new request, and isHasNewRequest
            // stops onFinish from issuing a duplicate.
            mDownloadInfo.setStatus(DownloadStatus.Pending);
            KidnapHandler.useFixedDN(mDownloadInfo);
            mDownloadInfo.setDnsType("localdns");// 使用localdns
            int tmpcon = mDownloadInfo.getRetryCounter();
            tmpcon++;
            mDownloadInfo.setRetryCounter(tmpcon);
            isHasNewRequest = true;
            DownloadInfoHelper.updateInfo(mDownloadInfo);
            // 重新发起请求
            mDownloadInfo.isMobileNetDownload = true;
            if (mDownloadInfo.isVirtualApp()) {
                HttpDownloadVirtualRequestHelper.getInstance().request(mDownloadInfo);
            } else {
                HttpDownloadRequestHelper.getInstance().request(mDownloadInfo, mRequestHandle, 90);
                startWait();
            }
            DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "第" + mDownloadInfo.getRetryCounter() + "次重试! \n dnsType = " + "localdns" + "\ndownloadUrl = "
                    + mDownloadInfo.getDownloadUrl());
        } else {
            String host = KidnapHandler.getHostByUrl(mDownloadInfo.getDownloadUrl());
            if (!TextUtils.isEmpty(host) && KidnapHandler.isIPUrl(host)) {// 最后一次是IP访问时，使用备用域名再重试一次
                cancel();
                int tmpcon = mDownloadInfo.getRetryCounter();
                tmpcon++;
                mDownloadInfo.setRetryCounter(tmpcon);
                KidnapHandler.useFixedDN2(mDownloadInfo);
                mDownloadInfo.setDnsType("localdns");// 使用localdns
                // 重新发起请求
                mDownloadInfo.isMobileNetDownload = true;
                if (mDownloadInfo.isVirtualApp()) {
                    HttpDownloadVirtualRequestHelper.getInstance().request(mDownloadInfo);
                } else {
                    HttpDownloadRequestHelper.getInstance().request(mDownloadInfo);
                }
                DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "因为最后一次是IP访问，所以最终再使用备用域名重试一次:\ndnsType = " + mDownloadInfo.getDnsType() + "\ndownloadUrl = "
                        + mDownloadInfo.getDownloadUrl());
                return true;
            }
            // Final failure: marks a network error and switches the model back to its main host
            // via changeDownloadHost(1).
            cancel();
            int tmpCon = mDownloadInfo.getRetryCounter();
            tmpCon++;
            mDownloadInfo.setRetryCounter(tmpCon);
            mDownloadInfo.setStatus(DownloadStatus.NetworkError);
            DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "自动重试失败重新替换成主域名，下次点击下载还是重主域名开始");
            mDownloadInfo.changeDownloadHost(1);
            endDownloadTimeCount();
            // 重试次数达到3次时上传apm
            if (mDownloadInfo.getRetryCounter() >= 3) {
                String errorStr = "";
                if (error != null) {
                    errorStr = error.getMessage();
                }
                sendApmLog(mDownloadInfo, 1111,
                        "下载失败! " + "重试逻辑走完仍然不能正常下载: " + errorStr);
            }
            // The counter is reset so the next user-started download gets the full three retries
            // again.
            mDownloadInfo.setRetryCounter(0);
        }

        return canContinue;
    }

    @Override
    public void onFinish() {
        // The superclass finish runs first. Then a model still Pending with no follow-up request
        // already issued by this handler is requested again through the helper for its type.
        super.onFinish();
        endDownloadTimeCount();
        if (mDownloadInfo != null && mDownloadInfo.getStatus() == DownloadStatus.Pending
                && !isHasNewRequest) {//下载未完成
            if (mDownloadInfo.isVirtualApp()) {
                HttpDownloadVirtualRequestHelper.getInstance().request(mDownloadInfo);
            } else {
                HttpDownloadRequestHelper.getInstance().request(mDownloadInfo);
            }
        }
    }

    /**
     * 更新下载状态
     */
    @Override
    public void onPreProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
        // Marks the model Runing before the body is read; onProgress ignores updates in any other
        // status.
        if (mDownloadInfo != null) {
            mDownloadInfo.setStatus(DownloadStatus.Runing);
        }
    }

    /**
     * 开始前检查网络，非wifi且不允许移动网络下载时转入等待wifi
     */
    protected void onPreStart() {
        // Gates a request on the network: offline, it waits 2 s on the calling thread and checks
        // again. Priority 1 or Wi-Fi proceeds. Mobile data without the one-time permission flag
        // pauses and cancels, then queues for Wi-Fi if still off Wi-Fi after 300 ms.
        if (mDownloadInfo == null) {
            return;
        }
        if (!NetworkStatusManager.checkIsAvailable()) {
            // 网络不可用时等待2s再检查
            mDownloadInfo.setStatus(DownloadStatus.WaitNetwork);
            SystemClock.sleep(2000);
        }
        if (NetworkStatusManager.checkIsAvailable()) {
            if (mDownloadInfo.getPriority() == 1) {
                return;
            }
            if (NetworkStatusManager.getCurrentNetwork().checkIsWifi()) {
                return;
            }
            if (!mDownloadInfo.isMobileNetDownload) {
                mDownloadInfo.setStatus(DownloadStatus.Pausing);
                cancel();
                Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverAdapter<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        if (!NetworkStatusManager.checkIsWifi()) {
                            DownloadManager.getInstance().addTaskToWaitWifi(mDownloadInfo, false);
                        }
                    }
                });
            }
            // The mobile-data permission is consumed here, so each follow-up that needs it sets it
            // again before requesting.
            mDownloadInfo.isMobileNetDownload = false;
        } else {
            // Still offline after the wait: pause, cancel and queue for the network.
            mDownloadInfo.setStatus(DownloadStatus.Pausing);
            cancel();
            DownloadManager.getInstance().addTaskToWaitWifi(mDownloadInfo, false);
        }
    }

    @Override
    public void onProgress(long current, long total) {
        // Converts per-request progress into cumulative bytes. Example: obb sizes [100, 200] at
        // index 1 with 50 bytes received gives 150; in the apk phase the value is obb total plus
        // current. Split apks add earlier part sizes the same way.
        if (mDownloadInfo != null
                && mDownloadInfo.getStatus() == DownloadStatus.Runing) {
            long obbFileTotalSize = JSONUtils.getLong("obb_file_total_size", mDownloadInfo.getExtras());//obb总大小
            if (obbFileTotalSize != 0) {
                List<OBBModel.ObbInfo> obbInfos = mDownloadInfo.getObbList();//obb文件下载列表
                int currentDownIndex = JSONUtils.getInt("obb_current_down_index", mDownloadInfo.getExtras());//当前下载的下标
                if (obbInfos != null && !obbInfos.isEmpty()) {
                    long savedSize = 0;
                    if (!JSONUtils.getBoolean("obb_downloaded", mDownloadInfo.getExtras())) {
                        if (currentDownIndex < obbInfos.size()) {
                            for (int i = 0; i < currentDownIndex; i++) {
                                savedSize += obbInfos.get(i).getDownloadSize();
                            }
                            mDownloadInfo.setCurrentBytes(savedSize + current);
                        }
                    } else {//obb文件全已下完
                        mDownloadInfo.setCurrentBytes(obbFileTotalSize + current);
                    }
                }
            } else {
                if (mDownloadInfo.isSplitApk()) {
                    List<SplitApkModel.ApkInfo> apkInfos = mDownloadInfo.getSplitApkInfos();
                    int currentDownIndex = JSONUtils.getInt("split_current_down_index", mDownloadInfo.getExtras());//当前下载的下标
                    if (apkInfos != null && !apkInfos.isEmpty()) {
                        long savedSize = 0;
                        if (currentDownIndex < apkInfos.size()) {
                            for (int i = 0; i < currentDownIndex; i++) {
                                savedSize += apkInfos.get(i).getDownloadSize();
                            }
                        }
                        mDownloadInfo.setCurrentBytes(savedSize + current);
                    }
                } else {
                    mDownloadInfo.setCurrentBytes(current);
                }
            }
            // The first time the model reports a slow download, event 1103 is sent with the
            // average speed; isSlowLogUpload prevents repeats.
            if (!isSlowLogUpload && mDownloadInfo.isDownloadSlow()) {
                sendApmLog(mDownloadInfo, 1103, "当前下载平均速度:" + mDownloadInfo.getDownloadAvgSpeed(), mDownloadInfo.getDownloadAvgSpeedKB(), false);
                isSlowLogUpload = true;
            }
        }
    }

    /**
     * Empty override: nothing here reacts to the library's failure callback.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
    }

    /**
     * Empty override: library retries are not acted on here.
     */
    @Override
    public void onRetry(int retryNo) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, File response) {
        // Entry to the final check; a status of -1 from the tampering or host-switch paths makes
        // it a no-op.
        downloadSucceed(statusCode, false);
    }

    /**
     * 如果收到响应，则解析处理
     */
    @Override
    public void sendResponseMessage(HttpResponse response) throws IOException {
        // A 2xx response has its headers validated first. If the request was cancelled or flagged
        // as tampered, success is sent without reading the body, with status -1 when flagged.
        // Otherwise the body is streamed, and a result of 99 suppresses the success message.
        DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "---响应头---" + DownloadUtils.getHeaders(response.getAllHeaders()));
        if (!Thread.currentThread().isInterrupted()) {
            StatusLine status = response.getStatusLine();
            if (status.getStatusCode() >= 200
                    && status.getStatusCode() < 300) {
                isEtagOrMd5Error = false;
                parseHttpHeaders(mDownloadInfo, response);

                if ((mRequestHandle != null && mRequestHandle
                        .isCancelled()) || isEtagOrMd5Error) {
                    int statusCode = status.getStatusCode();
                    if (isEtagOrMd5Error) {
                        statusCode = -1;
                    }
                    String tmpInfo;
                    if (mRequestHandle == null) {
                        tmpInfo = " mRequestHandle is null ! ";
                    } else {
                        tmpInfo = " mRequestHandle is canceled ! ";
                    }
                    DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "download isInterrupted :  " + tmpInfo + " , isEtagOrMd5Error : " + isEtagOrMd5Error);
                    if (!Thread.currentThread().isInterrupted()) {
                        sendSuccessMessage(statusCode,
                                response.getAllHeaders(), null);
                    }
                } else {
                    if (!Thread.currentThread().isInterrupted()) {
                        try {
                            int responseCode = getResponseData(mDownloadInfo, response);
                            if (responseCode == 99) {
                                //已交由后续请求处理，不发送成功消息
                                return;
                            }
                            // A nonzero result other than 99, namely -1 from a host switch,
                            // replaces the HTTP status in the success message.
                            sendSuccessMessage(
                                    responseCode == 0 ? status.getStatusCode()
                                            : responseCode,
                                    response.getAllHeaders(), null);
                        } catch (Exception e) {
                            // Write time is reset so the next attempt starts a fresh measurement;
                            // the exception is rethrown to the library.
                            mDownloadInfo.setWriteTime(0);
                            DownloadUtils.printApmLog(mDownloadInfo.getAppName(), " download getResponseData error :  " + e);
                            throw e;
                        }
                    }
                }
            } else {
                // 416 is reported as success, so onSuccess runs the size check against the
                // recorded bytes.
                if (status.getStatusCode() == HttpStatus.SC_REQUESTED_RANGE_NOT_SATISFIABLE) {
                    // 请求范围无效
                    if (!Thread.currentThread().isInterrupted()) {
                        DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "download isInterrupted :  status code 416 ! ");
                        sendSuccessMessage(status.getStatusCode(),
                                response.getAllHeaders(), null);
                    }
                } else if (status.getStatusCode() < 200 || status.getStatusCode() >= 300) {
                    // Other non-2xx codes go to the library's failure path with an
                    // HttpResponseException carrying the status and reason phrase.
                    if (!Thread.currentThread().isInterrupted()) {
                        sendFailureMessage(status.getStatusCode(),
                                response.getAllHeaders(), null,
                                new HttpResponseException(status
                                        .getStatusCode(), status
                                        .getReasonPhrase()));
                    }
                }
            }
        }
    }

    /**
     * 更新请求头dns类型
     */
    @Override
    public void updateRequestHeaders(HttpUriRequest request) {
        // Disables compression so body length matches bytes on disk, and sets the Host header when
        // the URL uses an IP address. With a stored ETag it resumes using If-Match and Range;
        // without one it starts fresh. It also opens the timing interval.
        String requestUrl = request.getURI() != null ? request.getURI().toString() : "";
        DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "---网络请求---" + "Url: " + requestUrl);
        request.setHeader("Accept-Encoding", "");// 不需要压缩，原样下载
        request.setHeader("Accept-Charset", "UTF-8");
        if (mDownloadInfo != null) {
            String host = mDownloadInfo.getHost();
            // The check runs on the full request URL string, and the host comes from the model.
            if (KidnapHandler.isIPUrl(requestUrl)) {
                // 取到主域名，配置到header中
                request.setHeader("Host", host);
            }
            Header[] headers = request.getHeaders("Host");
            if (headers.length > 0) {
                DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "---网络请求---" + "携带host: " + headers[0]);
            }
            DownloadModel model = mDownloadInfo;
            // 检查头信息
            if (!TextUtils.isEmpty(model.getHeaderETag())) {
                // If-Match makes the server reject the range with 412 if the resource changed;
                // onFailureRetry then restarts from zero.
                request.setHeader("If-Match", model.getHeaderETag());
                File f = getTargetFile();
                if (!f.exists() || !f.canWrite()) {
                    // 已下载文件丢失，从0开始下载
                    DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "Etag不为空，但是已下载文件丢失，从0开始下载---");
                    request.removeHeaders("If-Match");
                    request.removeHeaders("Range");
                } else if (f.length() > 0) {
                    // 该文件没问题, 做断点续传
                    long fileSize = f.length();
                    // The expected size defaults to the model total. In the apk phase it becomes
                    // total minus all obb sizes; while on an obb it is that file's size.
                    long downloadSize = model.getTotalBytes();
                    boolean singleObb = JSONUtils.getBoolean("obb_downloaded", mDownloadInfo.getExtras());
                    List<OBBModel.ObbInfo> obbInfos = mDownloadInfo.getObbList();
                    int currentDownIndex = JSONUtils.getInt("obb_current_down_index", mDownloadInfo.getExtras());
                    if (obbInfos != null && !obbInfos.isEmpty() && currentDownIndex < obbInfos.size()) {
                        if (singleObb) {
                            long savedSize = 0;
                            for (OBBModel.ObbInfo obbInfo : obbInfos) {
                                savedSize += obbInfo.getDownloadSize();
                            }
                            downloadSize = mDownloadInfo.getTotalBytes() - savedSize;
                        } else {
                            downloadSize = obbInfos.get(currentDownIndex).getDownloadSize();
                        }
                    }
                    // A smaller file resumes from its length: 10,000 bytes gives "bytes=10000-".
                    if (fileSize < downloadSize) {// 当前下载的文件大小小于请求的大小
                        String range = "bytes=" + fileSize + "-";
                        request.setHeader("Range", range);
                    } else if (fileSize == downloadSize) {
                        // 长度相同时回退一段再请求，否则会报416
                        long size = fileSize > 2 * 1024 ? fileSize
                                - (2 * 1024)
                                : fileSize / 2;
                        String range = "bytes=" + size + "-";
                        request.setHeader("Range", range);
                    } else {// 已下载文件大于原文件大小，删除重下
                        // A larger file is deleted and no Range is set, so the download restarts.
                        FileUtils.deleteDir(f);// 删除当前大文件
                        sendApmLog(mDownloadInfo, 1002,
                                "断点下载的时候发现已下载文件大于原文件大小，已删掉重下。");
                    }
                }
            } else {
                // With no ETag there is nothing to match, so If-Match is removed and the file
                // downloads from the start.
                DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "---客户端记录的Header Etag " + model.getHeaderETag() + " 为空， 从0开始下载---");
                request.removeHeaders("If-Match");
            }
        }
        // Starts timing just before sending, which the 3 s first-read check and all_time depend
        // on.
        startDownloadTimeCount();
        DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "开始下载请求---请求头---" + DownloadUtils.getHeaders(request.getAllHeaders()));
    }

    /**
     * Also stores the start on the model for its speed calculations.
     */
    private void startDownloadTimeCount() {
        mStartTime = System.currentTimeMillis();
        mDownloadInfo.setStartTime(mStartTime);
    }

    /**
     * 解析返回的头部
     */
    private void parseHttpHeaders(DownloadModel model,
                                  HttpResponse response) {
        // Runs before any body is read. The ETag check runs before the MD5 check, and either can
        // set isEtagOrMd5Error or start a retry. The stored total is updated from the response.
        DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "正在解析ResponseHeader");
        Header header = response.getFirstHeader("Content-Location");
        if (null != header) {
            model.setHeaderContentLocation(header.getValue());
        }
        DownloadUtils.parseMimeType(model, response);
        parseETag(model, response);
        parseMD5(model, response);
        long fileSize = model.getTotalBytes();
        Header contentRangeHeader = response
                .getFirstHeader("Content-Range");
        long downloadSize = 0;
        if (contentRangeHeader == null) {
            header = response.getFirstHeader("Content-Length");
            if (header == null) {
                sendApmLog(this.mDownloadInfo, 1001,
                        "响应头异常，Content-Length丢失！");
            } else {
                downloadSize = Long.parseLong(header.getValue());
            }
        } else {
            // The total comes from after '/', for example "bytes 0-99/500" gives 500. Without
            // Content-Range, Content-Length is used, and a missing value is logged.
            String[] tmp = contentRangeHeader.getValue().split("/");
            if (tmp.length == 2) {
                downloadSize = Long.parseLong(tmp[1]);
            } else {
                downloadSize = 0;
            }
        }

        if (downloadSize == 0) {
            sendApmLog(this.mDownloadInfo, 1001, "响应头异常，Content-Length等于0！");
        }
        String obbFileUrl  = (String) mDownloadInfo.getExtra("obb_apk_url");
        // Only single-file downloads take the server total; obb and split downloads keep their
        // cumulative totals built from the part lists.
        if (downloadSize != 0 && fileSize != downloadSize && TextUtils.isEmpty(obbFileUrl) && !mDownloadInfo.isSplitApk()) {
            model.setTotalBytes(downloadSize);
        }
        DownloadInfoHelper.updateInfo(model);
    }

    /**
     * Compares the model's expected MD5 with the MD5 response header. Checks run only when the
     * header is present, and .ppk URLs are exempt.
     */
    private void parseMD5(DownloadModel info, HttpResponse response) {
        String md5 = info.getDownloadMd5();
        Header header = response.getFirstHeader(Constants.KEY_HEADER_MD5);
        DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "正在解析" + Constants.KEY_HEADER_MD5 + " , currentMd5 : " + md5);
        if (header != null) {
            if (info.getDownloadUrl().contains(".ppk")) {//ppk游戏无需验证
                return;
            }
            String headerMd5 = header.getValue();
            // 两个MD5里都有值，才校验
            if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(headerMd5) && !md5.equalsIgnoreCase(TEMP_MD5)
                    && !headerMd5.equalsIgnoreCase(md5)) {
                // 由于Content-MD5哈希值不同，被判定为疑似劫持，进行重试
                cancel();
                DownloadUtils.printApmLog(mDownloadInfo.getAppName(),
                        "疑似劫持(MD5不一致) head md5 : " + headerMd5 + " , model md5 : " + md5);
                isEtagOrMd5Error = true;
                // A mismatch is retried; once retries are exhausted the model is marked
                // FileMd5Error and the hijack-check event is posted.
                boolean retry = retryLogic(false, null);
                if (!retry) {
                    info.setStatus(DownloadStatus.FileMd5Error);
                    RxBus.get().post("tag_download_before_hijack_check", info);
                    String heads = DownloadUtils.getHeaders(response.getAllHeaders());
                    sendApmLog(this.mDownloadInfo, 1002,
                            "Content-MD5不对:Content-MD5=" + headerMd5 + ",downloadMD5=" + md5
                                    + ",head=" + heads);
                }
            } else if (TextUtils.isEmpty(md5)) {
                //不包含md5值
                cancel();
                // With no expected MD5, the placeholder is stored, the request is cancelled and
                // the hijack-check event is posted.
                info.setDownloadMd5(TEMP_MD5);
                info.setStatus(DownloadStatus.FileMd5Error);
                RxBus.get().post("tag_download_before_hijack_check", info);
                sendApmLog(this.mDownloadInfo, 1002, "downloadMD5为空");
            }
        }
    }

    /**
     * Compares the response ETag with the stored one. A changed ETag is treated as a different
     * resource, and a missing one as suspected tampering.
     */
    private void parseETag(DownloadModel info, HttpResponse response) {
        String tag = info.getHeaderETag();
        Header header = response.getFirstHeader("ETag");
        DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "正在解析ETag, Old ETag : " + tag + " , header ETag : " + (header == null ? "null" : header.getValue()));
        if (header != null && !TextUtils.isEmpty(header.getValue())
                && !header.getValue().equals("\"\"")) {
            // 取当前Header里的ETag
            String eTag = header.getValue();
            // A different, non-empty stored ETag means the file changed mid-download: progress is
            // reset and a new file named from the sanitized ETag (spaces also kept here) replaces
            // the old target.
            if (!eTag.equals(tag) && !TextUtils.isEmpty(tag)) {// 下载过程中etag变化了
                info.setCurrentBytes(0);
                eTag = eTag.replaceAll("[^a-zA-Z0-9- ._]", "");
                String fileName = FileUtils.bulidFileNameAndCheckExist(DownloadInfoHelper
                        .buildDownloadPath(info)
                        .getAbsolutePath(), eTag, "downlad");
                frontendFile = new File(fileName);
                DownloadUtils.printApmLog(mDownloadInfo.getAppName(), " parseETag etag不同 frontendFile : " + frontendFile.getAbsolutePath());
                info.setFileName(fileName);
                String heads = DownloadUtils.getHeaders(response.getAllHeaders());
                sendApmLog(this.mDownloadInfo, 1002,
                        "Etag不对:etagHead=" + eTag + "etagSave=" + tag + ",head=" + heads);
                DownloadUtils.showToaster(ResUtils.getString(R.string.check_net_hijack_tip));
            }
            // The response ETag is stored whether or not it changed, for the next request's
            // If-Match.
            info.setHeaderETag(eTag);
        } else {
            // ETag为空，疑似劫持，进行重试
            isEtagOrMd5Error = true;
            // A missing, empty or "\"\"" ETag flags tampering and retries with cancel; the user is
            // told only once retries are exhausted.
            DownloadUtils.printApmLog(mDownloadInfo.getAppName(), "疑似劫持(etag异常) 请求" + mDownloadInfo.getDownloadUrl() + "失败");
            boolean retry = retryLogic(true, null);
            if (retry == false) {
                String heads = DownloadUtils.getHeaders(response.getAllHeaders());
                sendApmLog(this.mDownloadInfo, 1002, "Etag不对:etagHead为空,head=" + heads);
                DownloadUtils.showToaster(ResUtils.getString(R.string.check_net_hijack_tip));
            }
        }
    }

    /**
     * Must be set after the request starts; without it the body read treats the download as
     * cancelled.
     */
    public void setRequestHandle(
            RequestHandle requestHandle) {
        this.mRequestHandle = requestHandle;
    }

    /**
     * 上传APM日志
     */
    public void sendApmLog(DownloadModel info, int event, String msg) {
    }

    /**
     * Empty hook for the speed-carrying variant; both overloads receive every event code used in
     * this handler.
     */
    public void sendApmLog(DownloadModel info, int event, String msg, double speed, boolean highSpeed) {
    }
}
