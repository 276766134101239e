/*
 * Gives page scripts @JavascriptInterface methods to download, pause, install and launch games,
 * and maps download-library states onto the numeric codes the page uses. Start and resume both
 * open the game detail screen with auto-download on. Pause and install act on the download record
 * looked up by package name. Status queries go to the DownloadCallback passed to the constructor,
 * and launching goes through the hosting ActionActivity's view model.
 */
package com.sellavo.play.ui.browser;

import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import app.common.GameDownloadHelper;

import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.model.entity.bigdata.BigDataInfo;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.ui.game.detail.GameDetailActivity;
import com.sellavo.play.view.LaunchButton;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.DownloadStatus;

/**
 * @description: 与下载相关接口
 */
@Keep
public class DownloadInterface extends BrowserBase {
    /**
     * May be null, in which case syncCurrentStatus returns null to the page.
     */
    private DownloadCallback downloadCallBackListener;

    public DownloadInterface(FragmentActivity activity, DownloadCallback downloadCallBackListener) {
        super(activity);
        this.downloadCallBackListener = downloadCallBackListener;
    }

    //下载
    public static final int DOWNLOAD = -100;
    //等待中
    public static final int WAITING = 1;
    //下载中
    public static final int DOWNLOADING = 2;
    //暂停中
    public static final int PAUSE = 3;
    //下载完
    public static final int DOWNLOAD_COMPLETE = 4;
    //安装
    public static final int INSTALLED = 5;
    //更新
    public static final int UPGRADE = 6;
    //下载失败
    public static final int ERROR = 7;

    // 将下载状态转换为网页端使用的状态，未识别的状态原样返回
    public static int switchStatus(int status) {
        // Pausing and paused both become PAUSE, and installed with or without a file both become
        // INSTALLED. A cancelled download goes back to DOWNLOAD (-100), so the page offers a fresh
        // download. Any status not listed here is returned unchanged.
        if (status == DownloadStatus.Pausing || status == DownloadStatus.Paused) {
            return PAUSE;
        } else if (status == DownloadStatus.Cancel) {
            return DOWNLOAD;
        } else if (status == DownloadStatus.Success) {
            return DOWNLOAD_COMPLETE;
        } else if (status == DownloadStatus.Pending) {
            return WAITING;
        } else if (status == DownloadStatus.Runing) {
            return DOWNLOADING;
        } else if (status == DownloadStatus.NetworkError) {
            return ERROR;
        } else if (status == DownloadStatus.InstalledAndNoFile || status == DownloadStatus.Installed) {
            return INSTALLED;
        }
        return status;
    }

    //开始下载
    @JavascriptInterface
    public void startDownload(long id) {
        // The fixed page tag and position 1 travel to the detail screen as BigDataInfo for
        // analytics. resumeDownload repeats this exactly, so both calls behave the same.
        String title = "活动H5";
        int position = 1;
        BigDataInfo bigDataInfo = new BigDataInfo(title, position);
        GameDetailActivity.launchWithAutoDownloadAndData(id, true, bigDataInfo);
    }

    //继续下载
    @JavascriptInterface
    public void resumeDownload(long id) {
        String title = "活动H5";
        int position = 1;
        BigDataInfo bigDataInfo = new BigDataInfo(title, position);
        GameDetailActivity.launchWithAutoDownloadAndData(id, true, bigDataInfo);
    }

    //暂停下载
    @JavascriptInterface
    public void pauseDownload(String packageName) {
        DownloadManager downloadManager = DownloadManager.getInstance();
        // Looks up the record by package name in the shared DownloadManager singleton and asks it
        // to pause that record.
        downloadManager.pauseDownload(downloadManager.getDownloadInfo(packageName));
    }

    //获取App状态
    @JavascriptInterface
    public String syncCurrentStatus(String packageName, String protocolStr) {
        // The callback decides the format of the status string. With no callback the page receives
        // null.
        if (downloadCallBackListener != null) {
            return downloadCallBackListener.resolveStatus(packageName, protocolStr);
        } else
            return null;
    }

    //安装应用
    @JavascriptInterface
    public void installApp(String packageName) {
        DownloadModel downloadModel = DownloadManager.getInstance().getDownloadInfo(packageName);
        // Nothing happens when no download record exists for the package.
        if (downloadModel == null) return;
        GameDownloadHelper.installDownloadedApk(ContextUtils.getContext(), downloadModel);
    }

    //启动应用
    @JavascriptInterface
    public void launchApp(long id) {
        // Works only when hosted by ActionActivity, whose view model resolves the game id to a
        // DownloadBean. In any other activity the call is ignored, and a null bean is ignored too.
        if (!(activity instanceof ActionActivity)) return;
        ((ActionActivity) activity).viewModel
                .getDownloadBeanById(id, downloadBean -> {
                    if (downloadBean == null) return;
                    // A hidden, unattached LaunchButton is bound to the bean and clicked in code,
                    // so launching reuses that button's click handling for this download.
                    LaunchButton launchButton = new LaunchButton(activity);
                    launchButton.setVisibility(View.GONE);
                    launchButton.bind(downloadBean);
                    launchButton.performClick();
                });
    }

    /**
     * Implemented by the host to answer the page's status queries for a package name and protocol
     * string.
     */
    public interface DownloadCallback {
        String resolveStatus(String packageName, String protocolStr);
    }
}
