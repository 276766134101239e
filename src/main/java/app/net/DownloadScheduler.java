/*
 * Decides when queued, subscribed and upgrade downloads start, and runs each candidate through one
 * chain of checks before handing it to the download library. startDownloadsOnNetwork first resumes
 * models already queued in DownloadManager. It may then request the subscribed game list and wait
 * for GameUpgradeManager's ignored upgrade list. tryStartDownloads runs the combined pass only
 * once loading and gameListRequested are both clear. Each check returns 0 when the download
 * started, 1 when a storage permission request is pending and its callback will rerun the work,
 * and 2 when the download is skipped. Loops stop at the first 1, and the two prompt flags keep
 * each prompt to once per round.
 */
package app.net;

import app.http.TaskRunner;

import app.action.ActionDispatcher;
import app.common.AddressUtils;
import app.common.AppPackageUtils;
import app.common.AutoDownloadSettings;
import app.common.GameDownloadHelper;
import app.common.ViewModelUtils;
import app.dialog.DialogManager;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.sellavo.play.AppConfig;
import com.sellavo.play.AppViewModel;
import com.sellavo.play.GameUpgradeManager;
import com.sellavo.play.GlobalNotificationManager;
import com.sellavo.play.R;
import com.sellavo.play.arch.dialog.SimpleDialog;
import com.sellavo.play.arch.utils.ActivityCollector;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.sellavo.play.model.entity.BaseGameInfo;
import com.sellavo.play.model.entity.GlobalSetting;
import com.sellavo.play.model.entity.UserInfo;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.ui.index.recommend.RecommendViewModel;
import com.m4399.download.DownloadHelper;
import com.m4399.download.DownloadManager;
import com.m4399.download.DownloadModel;
import com.m4399.download.DownloadStatus;
import com.m4399.download.HttpDownloadRequestHelper;
import com.m4399.download.IDownloadModel;
import com.m4399.download.StorageManager;
import com.m4399.framework.helpers.ApkInstallHelper;
import com.m4399.framework.manager.storage.StorageVolume;

import java.util.List;

import app.log.LogUtils;
import user.UserManager;

import download.ObbDownloadHelper;

/**
 * 下载调度器
 * - 管理游戏下载流程
 * - 处理权限检查：存储权限、安装权限
 * - 支持 OBB 下载
 */
public class DownloadScheduler {
    private static DownloadScheduler instance;

    public static DownloadScheduler getInstance() {
        if (instance == null) {
            synchronized (DownloadScheduler.class) {
                if (instance == null) {
                    instance = new DownloadScheduler();
                }
            }
        }
        return instance;
    }

    private DownloadScheduler() {
    }

    /**
     * Both prompt flags start true, so no install or ID prompt appears until an entry point or
     * reset clears them. After showing one prompt, the checks set the flag back to true.
     */
    private boolean installPromptShown = true;
    private boolean zenvaRioPromptShown = true;
    /**
     * Holds the epoch seconds of the last auto-download request, used for the 5-second throttle in
     * onAutoDownloadSwitchOn.
     */
    private long lastRequestTime = 0;
    Handler handler = new Handler();
    /**
     * True while waiting for GameUpgradeManager data. While it is set, tryStartDownloads does
     * nothing.
     */
    private boolean loading;

    /**
     * Posted 2 seconds after dataObserver is registered. If the data is still loading by then, it
     * drops the observer and asks GameUpgradeManager to refresh instead.
     */
    Runnable timeoutTask = new Runnable() {
        // Clears loading and starts auto downloads without override once the refresh answers. The
        // response itself is not read.
        private void onTimeout(BaseResp rsp) {
            loading = false;
            lastRequestTime = System.currentTimeMillis() / 1000;
            startAutoDownloads(false);
        }

        @Override
        public void run() {
            if (loading) {
                GameUpgradeManager.getInstance().getIgnoredLiveData().removeObserver(dataObserver);
                GameUpgradeManager.getInstance().refresh(this::onTimeout);
            }
        }
    };

    /**
     * Fires on the first change of the ignored upgrade list. It cancels the timeout and removes
     * itself, because observeForever would otherwise keep it attached for every later change.
     */
    public Observer<Object> dataObserver = new Observer<Object>() {
        @Override
        public void onChanged(Object data) {
            loading = false;
            handler.removeCallbacks(timeoutTask);
            tryStartDownloads();
            GameUpgradeManager.getInstance().getIgnoredLiveData().removeObserver(dataObserver);
        }
    };

    /**
     * True from the subscribe request until onGameListLoaded. It keeps tryStartDownloads waiting
     * and blocks a second request.
     */
    private boolean gameListRequested;

    private void onRequestDone(BaseResp rsp) {
        loading = false;
        lastRequestTime = System.currentTimeMillis() / 1000;
        startAutoDownloads(false);
    }

    /**
     * Counts a game as installed when its package name is installed, or when its saiPkgName is set
     * and that package is installed.
     */
    private boolean isAlreadyInstalled(DownloadBean bean) {
        boolean result = ApkInstallHelper.checkInstalled(bean.getPackageName());
        if (result) {
            return true;
        }
        String saiPkgName = bean.getSaiPkgName();
        if (!result && !TextUtils.isEmpty(saiPkgName)) {
            result = ApkInstallHelper.checkInstalled(saiPkgName);
        }
        return result;
    }

    private int tryStartDownload(IDownloadModel download, boolean autoDownload, boolean ignore) {
        return tryStartDownloadChecked(download, autoDownload, ignore, false);
    }

    /**
     * Checks run in this order: success, package, status, signature, storage permission, install
     * permission, ID check, then storage space. A missing storage permission therefore stops the
     * pass before any install or ID prompt appears. A result of 1 means retryAfterPermission will
     * rerun a pass from the permission callback.
     */
    private int tryStartDownloadChecked(IDownloadModel download, boolean autoDownload, boolean ignore, boolean override) {
        DownloadModel model = DownloadManager.getInstance().getDownloadInfo(download.getPackageName());
        // A download that already succeeded is never restarted.
        if (model != null && model.getStatus() == DownloadStatus.Success) {
            return 2;
        }
        // 判断包名
        if (TextUtils.isEmpty(download.getPackageName())) {
            return 2;
        }
        // 判断是否为有效状态
        if (!GameDownloadHelper.isActiveStatus(download.getStatus())) {
            return 2;
        }

        // 检测游戏签名是否匹配
        if (autoDownload && !checkSignatureMatch(download)) {
            return 2;
        }

        // 检测存储权限
        if (!AppPackageUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // NOTE: 这种情况其实不属于下载失败，只是延迟一点执行
            ObbDownloadHelper.getInstance().requestStoragePermission(ActivityCollector.getInstance().getTopActivity(), () -> retryAfterPermission(ignore, override), true);
            return 1;
        }

        // 检测安装权限
        if (!checkInstallPermission(download, override)) {
            return 2;
        }

        // 检测实名认证
        if (!checkZenvaRio(download, autoDownload)) {
            return 2;
        }

        // 选择存储器：内部，外部
        int storageType = selectStorageType(download);
        // -1 means no volume has room for the download size. A type of 0 is rejected as well.
        if (storageType == -1 || storageType == 0) {
            return 2;
        }

        // 添加下载任务
        model = DownloadHelper.doDownload(download, storageType, 0, true);
        if (model == null || !model.isStartDownload()) {
            return 2;
        }

        return 0;
    }

    // 重试-存储权限
    private void retryAfterPermission(boolean autoDownload, boolean override) {
        if (autoDownload) {
            startAutoDownloads(override);
        } else {
            tryStartDownloads();
        }
    }

    /**
     * Waits while either the upgrade data or the subscribed list is still loading. dataObserver
     * and onGameListLoaded both call this, so whichever finishes last starts the pass through
     * TaskRunner.
     */
    private void tryStartDownloads() {
        if (loading || gameListRequested) {
            return;
        }
        TaskRunner.execute(this::startPendingDownloads);
    }

    /**
     * Handles models already in DownloadManager. It skips the status and signature checks and
     * resumes the existing model instead of adding a new one. A storage permission request resumes
     * the whole network pass with the same override.
     */
    private int startDirectDownload(IDownloadModel download, boolean override) {
        // 判断包名
        if (TextUtils.isEmpty(download.getPackageName())) {
            return 2;
        }

        // 检测存储权限
        if (!AppPackageUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // NOTE: 这种情况其实不属于下载失败，只是延迟一点执行
            ObbDownloadHelper.getInstance().requestStoragePermission(ActivityCollector.getInstance().getTopActivity(), () -> resumeDownloads(override), true);
            return 1;
        }

        // 检测安装权限
        if (!checkInstallPermission(download, false)) {
            return 2;
        }

        // 检测实名认证
        if (!checkZenvaRio(download, false)) {
            return 2;
        }

        // 选择存储器：内部，外部
        int storageType = selectStorageType(download);
        if (storageType == -1 || storageType == 0) {
            return 2;
        }

        // 开启下载
        DownloadModel model = DownloadManager.getInstance().getDownloadInfo(download.getPackageName());
        if (model == null) {
            return 2;
        }
        // The counters are zeroed so that values left from the paused run do not carry into the
        // new request.
        model.setSocketRetryCount(0);
        model.setWriteByte(0);
        model.setWriteTime(0);
        if (AppConfig.startTime > 0) {
            model.isMobileNetDownload = true;
        }
        HttpDownloadRequestHelper.getInstance().request(model);
        return 0;
    }

    // 开启下载
    public void onAutoDownloadSwitchOn() {
        if (!NetUtils.isWifi()) {
            return;
        }
        if (System.currentTimeMillis() / 1000 - lastRequestTime < 5) {
            LogUtils.show("请勿频繁操作自动下载开关哦~");
            return;
        }
        zenvaRioPromptShown = false;
        installPromptShown = false;
        // Upgrade data more than 120 seconds old is refreshed first, and onRequestDone then starts
        // the downloads and sets lastRequestTime. A refresh already in flight is not repeated.
        if (System.currentTimeMillis() / 1000 - GameUpgradeManager.getInstance().getTimestamp() > 120) {
            if (!loading) {
                loading = true;
                GameUpgradeManager.getInstance().refresh(this::onRequestDone);
            }
            return;
        }
        lastRequestTime = System.currentTimeMillis() / 1000;
        startAutoDownloads(false);
    }

    /**
     * Starts the upgrade list at once with prompts re-enabled and override on. It skips the Wi-Fi,
     * throttle and freshness checks.
     */
    public void forceAutoDownloads() {
        installPromptShown = false;
        zenvaRioPromptShown = false;
        lastRequestTime = System.currentTimeMillis() / 1000;
        startAutoDownloads(true);
    }

    /**
     * Stops at the first pending storage permission request, then shows any dialogs the checks
     * queued, such as the ID prompt.
     */
    private void startAutoDownloads(boolean override) {
        List<DownloadBean> beans = GameUpgradeManager.getInstance().getIgnoredBeans();
        if (!ListUtils.isEmpty(beans)) {
            for (DownloadBean download : beans) {
                int result = tryStartDownloadChecked(download, true, true, override);
                if (result == 1) {
                    break;
                }
            }
        }
        DialogManager.getInstance().show(ActivityCollector.getInstance().getTopActivity());
    }

    private static void openRealNameAuth(boolean autoDownload) {
        ActionDispatcher.setBottomNavVisibleWithDelay(false, autoDownload ? 2 : 1);
    }

    /**
     * Holds the subscribed games from the last getAutoDownloadSubscribe answer. It is null before
     * that and after reset.
     */
    private List<BaseGameInfo> gameList;

    /**
     * Works through the subscribed games first, then the ignored upgrade list if auto download is
     * enabled. launched means a storage permission request is pending, and in that case the second
     * list is skipped.
     */
    private void startPendingDownloads() {
        boolean launched = false;
        if (!ListUtils.isEmpty(gameList)) {
            // Each started game id is appended with a leading comma. Ids 12 and 34 give ",12,34",
            // and substring(1) passes "12,34" to loadGameDetail.
            StringBuilder ids = new StringBuilder();

            for (BaseGameInfo game : gameList) {
                if (game.getDownloadInfo() == null || TextUtils.isEmpty(game.getDownloadInfo().getPackageName())) {
                    continue;
                }
                if (isAlreadyInstalled(game.getDownloadInfo())) {
                    continue;
                }
                int result = tryStartDownload(game.getDownloadInfo(), false, false);
                if (result == 1) {
                    launched = true;
                    break;
                }
                if (result == 0) {
                    ids.append(",").append(game.getDownloadInfo().getGameId());
                }
            }
            if (!TextUtils.isEmpty(ids)) {
                ViewModelUtils.get(AppViewModel.class).loadGameDetail(ids.substring(1));
            }
        }
        if (!launched && AutoDownloadSettings.isEnabled()) {
            List<DownloadBean> beans = GameUpgradeManager.getInstance().getIgnoredBeans();
            if (!ListUtils.isEmpty(beans)) {
                for (DownloadBean download : beans) {
                    int result = tryStartDownload(download, true, false);
                    if (result == 1) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Clearing gameListRequested before calling tryStartDownloads lets the pending pass run if the
     * upgrade data is also ready.
     */
    private void onGameListLoaded(List list) {
        gameList = list;
        gameListRequested = false;
        tryStartDownloads();
    }

    public void startDownloadsOnNetwork(boolean async, boolean override) {
        boolean speedDialActive = AppConfig.startTime > 0;
        boolean canUse4gDownload = speedDialActive;
        // Without Wi-Fi nothing happens unless override is set or AppConfig.startTime is positive.
        if (!NetUtils.isWifi() && !override && !canUse4gDownload) {
            return;
        }
        installPromptShown = false;
        zenvaRioPromptShown = false;
        // 开启下载
        List<DownloadModel> models = DownloadManager.getInstance().getNeedStartDownloads();
        boolean launched = false;
        for (DownloadModel item : models) {
            // After the first pending permission request, every later model gets 2 without being
            // checked. All of them are paused until the permission callback resumes the pass.
            int result = launched ? 2 : startDirectDownload(item, override);
            if (result == 1) {
                item.setStatus(DownloadStatus.Paused);
                launched = true;
            } else if (result == 2) {
                // Models that were skipped or are waiting are marked Paused. Started models that
                // are running get the global notification listener.
                item.setStatus(DownloadStatus.Paused);
            } else if (item.getStatus() == DownloadStatus.Runing) {
                item.addDownloadChangedListener(GlobalNotificationManager.getInstance().getDownloadListener());
            }
        }
        if (launched) {
            return;
        }
        // Off Wi-Fi, a startTime of -2 goes straight to forced auto downloads instead of the
        // subscribed list.
        if (!NetUtils.isWifi() && AppConfig.startTime == -2L) {
            forceAutoDownloads();
            return;
        }
        // canUse4gDownload already equals startTime > 0. So with a positive startTime and no
        // override, only the resumed models run.
        if (canUse4gDownload && !override && AppConfig.startTime > 0) {
            return;
        }
        // Logged-out users get no subscribed list. gameListRequested prevents a second request
        // while one is outstanding.
        if (UserManager.getInstance().isLogin() && !gameListRequested) {
            gameListRequested = true;
            ViewModelUtils.get(AppViewModel.class).getAutoDownloadSubscribe(this::onGameListLoaded);
        }
        if (AutoDownloadSettings.isEnabled()) {
            if (!loading) {
                loading = true;
                List<DownloadBean> beans = GameUpgradeManager.getInstance().getIgnoredBeans();
                // When async is set and the upgrade list is still empty, the pass waits for
                // dataObserver or, after 2000 ms, for timeoutTask. Otherwise loading is cleared at
                // once so it does not block tryStartDownloads.
                if (async && ListUtils.isEmpty(beans)) {
                    GameUpgradeManager.getInstance().getIgnoredLiveData().observeForever(dataObserver);
                    handler.postDelayed(timeoutTask, 2000l);
                } else {
                    loading = false;
                    tryStartDownloads();
                }
            }
        } else if (AppConfig.startTime == -2L) {
            forceAutoDownloads();
        }
    }

    /**
     * Saves the companion's game info as JSON under "gaosu_game_info" when there is any. It runs
     * as the callback of the OBB directory access request.
     */
    private static void saveGaosuGameInfo() {
        RecommendViewModel.Companion companion = RecommendViewModel.Companion;
        if (companion.getGaoSuGameInfo() != null)
            KVUtils.get().putString("gaosu_game_info", JsonUtils.object2json(companion.getGaoSuGameInfo()));
    }

    /**
     * Applies only to OBB games on API 30 and up. The install-package permission is checked before
     * write access to the OBB parent directory, and a failure in either skips the download. The
     * first failure in a round raises one request, with code -2 under override and -1 otherwise.
     */
    private boolean checkInstallPermission(IDownloadModel download, boolean override) {
        // 检测安装权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !download.isObbGame()) {
            return true;
        }
        long requestCode = override ? -2L : -1L;
        if (!ContextUtils.getContext().getPackageManager().canRequestPackageInstalls()) {
            if (!installPromptShown) {
                installPromptShown = true;
                ObbDownloadHelper.getInstance().requestInstallPermission(ActivityCollector.getInstance().getTopActivity(), requestCode);
            }
            return false;
        }
        if (!ContextUtils.getContext().getObbDir().getParentFile().canWrite()) {
            if (!installPromptShown) {
                installPromptShown = true;
                ObbDownloadHelper.getInstance().requestObbDirAccess(requestCode, () -> saveGaosuGameInfo());
            }
            return false;
        }
        return true;
    }

    /**
     * Returns -1 when StorageManager finds no volume with room for the download size.
     */
    private int selectStorageType(IDownloadModel download) {
        StorageVolume storage = StorageManager.getStorageFreeSpace(download.getDownloadSize(), "");
        return storage == null ? -1 : storage.getStorageType();
    }

    /**
     * Runs only in the China region, and passes downloads whose ZenvaRio status is 2.
     * GlobalSetting can disable the check and sets the minimum age, which defaults to 18. A
     * logged-out user fails without a prompt. An ID card status of 0 or 2 fails and queues one
     * dialog per round. Otherwise the user's age must reach the limit, so age 16 against a limit
     * of 18 fails.
     */
    private boolean checkZenvaRio(IDownloadModel download, boolean autoDownload) {
        // 仅在中国地区进行实名认证检测
        if (!AddressUtils.isChinaRegion()) {
            return true;
        }
        // 已经实名认证通过
        if (download.getZenvaRioStatus() == 2) {
            return true;
        }
        boolean enableCheck = true;
        int downloadAge = 18;
        GlobalSetting globalSetting = AppConfig.globalSetting;
        if (globalSetting != null) {
            enableCheck = globalSetting.isOpenZenvaRioCheck();
            downloadAge = globalSetting.getDownloadAge();
        }
        if (!enableCheck) {
            return true;
        }
        if (!UserManager.getInstance().isLogin()) {
            return false;
        }
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        Integer status = userInfo.getIdCardStatus();
        if (status == 0 || status == 2) {
            // 提示去实名认证
            if (!zenvaRioPromptShown) {
                zenvaRioPromptShown = true;
                SimpleDialog dialog = new SimpleDialog();
                dialog.setTitle(R.string.real_name_auth_info);
                dialog.setContent(R.string.real_name_download_tip);
                dialog.setLeftText(R.string.no_auth);
                dialog.setRightButton(R.string.go_auth, () -> openRealNameAuth(autoDownload));
                DialogManager.getInstance().addDialog(dialog);
                DialogManager.getInstance().show(ActivityCollector.getInstance().getTopActivity());
            }
            return false;
        }

        int userAge = userInfo.getAge();
        return userAge >= downloadAge;
    }

    /**
     * Compares the expected signature with the installed package's signature only when the package
     * is installed and a signature is given. Otherwise the check passes.
     */
    private boolean checkSignatureMatch(IDownloadModel download) {
        String certSign = download.getApkSign();
        Activity topActivity = ActivityCollector.getInstance().getTopActivity();
        String packageName = download.getPackageName();
        if (ApkInstallHelper.checkInstalled(packageName) && !TextUtils.isEmpty(certSign)) {
            return certSign.equals(AppPackageUtils.getPackageSign(topActivity, packageName));
        }
        return true;
    }

    /**
     * Sets both prompt flags to false, which re-enables the prompts. It also drops the loading
     * state and the subscribed list so the next pass starts from scratch.
     */
    public void reset() {
        installPromptShown = false;
        zenvaRioPromptShown = false;
        loading = false;
        gameListRequested = false;
        gameList = null;
    }

    /**
     * Reruns the whole network pass without async waiting, after the storage permission request
     * raised by startDirectDownload.
     */
    private void resumeDownloads(boolean override) {
        startDownloadsOnNetwork(false, override);
    }
}
