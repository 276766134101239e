/*
 * Keeps the in-memory registry of download tasks, rebuilt from the download database, and starts,
 * pauses, resumes and cancels those tasks through the HTTP request helpers. Three maps share the
 * same task objects: mAllDownloads is keyed by package name with "1" appended for virtual apps,
 * while mNormalDownloads and mVirtualDownloads use the plain package name. Network changes arrive
 * on the main thread. Wi-Fi restarts the queued wait-for-Wi-Fi tasks, mobile data pauses tasks
 * that are not High priority, and loss of network arms a 7-second timer that empties the queue.
 * Package add, replace and remove broadcasts arriving on the RxBus tag "tag.apk.changed" move
 * finished tasks between installed and uninstalled states. The singleton is built lazily, and its
 * data is loaded only in the process named by the ALLOW_DOWNLOAD_PROCESS manifest metadata.
 */
package com.m4399.download;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.NetUtils;
import com.m4399.download.database.DownloadDatabaseAccess;
import com.m4399.download.utils.DownloadUtils;
import com.m4399.download.utils.NetworkStats;
import com.m4399.download.utils.NetworkStatusManager;
import com.m4399.framework.BaseApplication;
import com.m4399.framework.config.Config;
import com.m4399.framework.helpers.ApkInstallHelper;
import com.m4399.framework.rxbus.RxBus;
import com.m4399.framework.rxbus.annotation.RxSubscribe;
import com.m4399.framework.rxbus.annotation.Tag;
import com.m4399.framework.utils.DistinctArrayList;
import com.m4399.framework.utils.FileUtils;
import com.m4399.framework.utils.JSONUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.collection.ArrayMap;

import rx.Observable;
import rx.Subscription;

public class DownloadManager {

	/**
	 * Singleton created by initDownloadManager and set back to null by onDestroy, so the next
	 * getInstance call builds and loads a fresh one.
	 */
	private static DownloadManager mInstance;
	/**
	 * True only while initDownloadData runs; onNotifyDownloadChanged drops every change event in
	 * that window, including the Remove events caused by cancellations during loading.
	 */
	private boolean mInitial;

	/** all downloads */
	private final ArrayMap<String, DownloadModel> mAllDownloads = new ArrayMap<>();

	/** normal download info list */
	private final ArrayMap<String, DownloadModel> mNormalDownloads = new ArrayMap<>();
	/** virtual downloads */
	private final ArrayMap<String, DownloadModel> mVirtualDownloads = new ArrayMap<>();
	/** list of downloads that need to be restart */
	private final ArrayList<DownloadModel> mNeedStartDownloads = new ArrayList<>();
	/**
	 * Tasks waiting for Wi-Fi, filled by addTaskToWaitWifi. When Wi-Fi returns they are sorted,
	 * requested again and then emptied.
	 */
	private final DistinctArrayList<DownloadModel> mWaitWifiTasks = new DistinctArrayList<>();

	/**
	 * Timer subscription from waitWifiStart; it is kept so a new network change can cancel the
	 * previous timer.
	 */
	Subscription subscription;
	/**
	 * Network status subscription created in the constructor and released in onDestroy.
	 */
	private Subscription mNetworkSubscription;

	/**
	 * The null check and the read run under the class lock, so concurrent first calls build only
	 * one instance and see it only after its data is loaded.
	 */
	public static DownloadManager getInstance() {
		synchronized (DownloadManager.class) {
			if (mInstance == null) {
				initDownloadManager();
			}
			return mInstance;
		}
	}

	public static void initDownloadManager() {
		// The instance is created and registered with RxBus and the network observable even in a
		// process that is not allowed to download; in that case the task maps simply stay empty.
		synchronized (DownloadManager.class) {
			if (mInstance == null) {
				mInstance = new DownloadManager();
				// 只在允许下载的进程中加载下载数据
				if (checkCurrentProcess()) {
					mInstance.initDownloadData();
				}
			}
		}
	}

	/**
	 * 判断当前的进程是否是被允许下载进程
	 */
	private static boolean checkCurrentProcess() {
		// Returns true only when the metadata value is non-empty and equals the name of the
		// running process whose pid matches ours. Missing metadata or a failed package lookup
		// yields false.
		Context context = BaseApplication.getApplication();
		String allowProcess = "";
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (applicationInfo.metaData != null) {
				allowProcess = (String) applicationInfo.metaData.get("ALLOW_DOWNLOAD_PROCESS");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(allowProcess)) {
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// getRunningAppProcesses can return null, so a null list also ends in false.
			List<ActivityManager.RunningAppProcessInfo> processesList = activityManager.getRunningAppProcesses();
			if (processesList != null) {
				int pid = Process.myPid();
				for (ActivityManager.RunningAppProcessInfo proc : processesList) {
					if (proc.pid == pid) {
						if (allowProcess.equals(proc.processName)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	private DownloadManager() {
		// Registration lets onApkChanged receive "tag.apk.changed" posts, and the network stream
		// calls onNetworkChanged on the main thread for each status change.
		RxBus.get().register(this);
		DownloadManager manager = this;
		mNetworkSubscription = NetworkStatusManager.asObservable()
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(networkStats -> {
					manager.onNetworkChanged(networkStats);
				});
	}

	public static int getApkVersionCode(String apkPath) {
		// Reads the versionCode stored inside an APK file on disk. Any exception, including the
		// one thrown when the archive cannot be parsed and no PackageInfo is returned, yields 0.
		int versionCode = 0;
		try {
			Context context = BaseApplication.getApplication();
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
			versionCode = packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	private int getAppVersionCode(Context context) {
		// Version code of the running app itself, or 0 if its own package lookup fails;
		// initDownloadData compares it with a downloaded APK of this app.
		PackageManager manager = context.getPackageManager();
		int versionCode = 0;
		try {
			PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
			if (packageInfo != null) {
				versionCode = packageInfo.versionCode;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	private void onNetworkChanged(NetworkStats networkStats) {
		// No network arms the clear timer. Wi-Fi restarts the queued tasks. Mobile data pauses
		// running tasks that are not High priority and then arms the timer too.
		if (!networkStats.networkAvailable()) {
			waitWifiStart();
		} else if (networkStats.checkIsWifi()) {
			//如果有wifi则暂停定时提醒
			cancelWaitWifi();
			//如果任务表中有下载任务，就开始下载
			Collections.sort(DownloadManager.this.mWaitWifiTasks, (o1, o2) -> {
                if (o2.waitStartSort == o1.waitStartSort) {
                    if (o1.waitAddTime == o2.waitAddTime) {
                        return 0;
                    }
                    // Compares the sign of the long difference instead of casting it to int, so
                    // large time gaps cannot overflow into the wrong order.
                    return o1.waitAddTime - o2.waitAddTime > 0 ? 1 : -1;
                }
                return o2.waitStartSort - o1.waitStartSort;
            });
			for (DownloadModel task : mWaitWifiTasks) {
				task.setStatus(DownloadStatus.Pending);
				if (task.isVirtualApp()) {
					HttpDownloadVirtualRequestHelper.getInstance().request(task, false, false);
				} else {
					HttpDownloadRequestHelper.getInstance().request(task, false, false);
				}
			}
			// Cleared only after every queued task has been requested, so each task is restarted
			// once per return of Wi-Fi.
			mWaitWifiTasks.clear();
		} else if (networkStats.networkMobile()) {
			// Only priority exactly equal to High is exempt, so MORE_HIGH (90) and MAX_HIGH (100)
			// tasks are paused as well. Pending tasks are also queued for Wi-Fi; running ones are
			// only paused.
			Collection<DownloadModel> downloadInfos = mAllDownloads.values();
			for (DownloadModel downloadInfo : downloadInfos) {
				if (downloadInfo.getPriority() != DownloadPriority.High && downloadInfo.isRunningTask()) {
					if (downloadInfo.getStatus() == DownloadStatus.Pending) {
						addTaskToWaitWifi(downloadInfo, false);
					}
					pauseDownload(downloadInfo);
				}
			}
			waitWifiStart();
		}
	}

	/**
	 * 7秒后网络仍不可用，则清空等待wifi的任务
	 */
	private void waitWifiStart() {
		// Cancelling first keeps at most one timer alive, so each network change restarts the full
		// 7-second window.
		cancelWaitWifi();
		subscription = Observable.timer(7000L, TimeUnit.MILLISECONDS)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new ObserverAdapter<Long>() {
					@Override
					public void onNext(Long aLong) {
						// The network is checked when the timer fires, not when it was armed. On
						// mobile data the network is still available, so the queue survives.
						if (!NetworkStatusManager.checkIsAvailable()) {
							mWaitWifiTasks.clear();
						}
					}
				});
	}

	private void cancelWaitWifi() {
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
			subscription = null;
		}
	}

	/**
	 * Posts a NotifDownloadChangedInfo on the RxBus tag "tag.download.changed". Any exception from
	 * posting is caught, so a failing subscriber cannot abort the add or cancel that triggered the
	 * post.
	 */
	synchronized void onNotifyDownloadChanged(DownloadModel downloadInfo, DownloadChangedKind downloadChangedKind) {
		if (mInitial) {
			return;
		}
		try {
			RxBus.get().post("tag.download.changed", new NotifDownloadChangedInfo(downloadInfo, downloadChangedKind));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	synchronized public void addDownloadTask(DownloadModel downloadInfo) {
		if (downloadInfo != null) {
			// The retry counter is reset on every add, including a repeated add of an existing
			// task.
			downloadInfo.setSocketRetryCount(0);
			if (TextUtils.isEmpty(downloadInfo.getDownloadUrl())) {
				throw new IllegalArgumentException("URL should not be empty");
			}

			String pkg = downloadInfo.getPackageName();
			// Virtual apps get a "1" suffix, so "com.a" as a virtual app is stored under "com.a1"
			// and can coexist with a normal "com.a" task.
			String key = pkg + (downloadInfo.isVirtualApp() ? "1" : "");
			// Only the first add for a key registers the task, writes it to the database and fires
			// the Add events. A later add under the same key skips all of that and only issues the
			// request below.
			if (!mAllDownloads.containsKey(key)) {
				if (downloadInfo.isVirtualApp()) {
					mVirtualDownloads.put(downloadInfo.getPackageName(), downloadInfo);
				} else {
					mNormalDownloads.put(downloadInfo.getPackageName(), downloadInfo);
				}
				mAllDownloads.put(key, downloadInfo);
				long id = DownloadInfoHelper.insertDownloadInfo(downloadInfo);
				// The id is set only when the insert returns a non-negative row id; otherwise the
				// model keeps its previous id.
				if (id >= 0) {
					downloadInfo.setId(id);
				}
				onNotifyDownloadChanged(downloadInfo, DownloadChangedKind.Add);
				EventBus.getDefault().post(new AddDownloadTaskEvent(downloadInfo));
			}
			if (downloadInfo.isVirtualApp()) {
				HttpDownloadVirtualRequestHelper.getInstance().request(downloadInfo);
			} else {
				HttpDownloadRequestHelper.getInstance().request(downloadInfo);
			}
		}
	}

	/**
	 * 加入等待wifi下载的任务列表
	 */
	public void addTaskToWaitWifi(DownloadModel downloadModel, boolean isWebsitchedToCardDownload) {
		// The flag is stored on the model and later read as waitStartSort by the sort in
		// onNetworkChanged. isMobileNetDownload is cleared because the task will next run on
		// Wi-Fi.
		if (isWebsitchedToCardDownload) {
			downloadModel.setWaitStartSort(true);
		} else {
			downloadModel.setWaitStartSort(false);
		}
		downloadModel.isMobileNetDownload = false;
		if (!mWaitWifiTasks.contains(downloadModel)) {
			// The add time is stamped only on first insertion, so re-queuing a task keeps its
			// original place among tasks with equal sort value.
			downloadModel.waitAddTime = System.currentTimeMillis();
			mWaitWifiTasks.add(downloadModel);
		}
	}

	/**
	 * 取消下载
	 *
	 * @param downloadInfo download info
	 * @return true:取消成功
	 */
	synchronized public boolean cancelDownload(DownloadModel downloadInfo) {
		// Same as cancelDownload(downloadInfo, true), so the downloaded files are deleted too.
		return cancelDownload(downloadInfo, true);
	}

	/**
	 * Cancel downloads.
	 *
	 * @param downloadInfo   download info
	 * @param isClearHistory Clear history record(File)
	 * @return true:取消成功
	 */
	synchronized public boolean cancelDownload(DownloadModel downloadInfo, boolean isClearHistory) {
		// Returns false for null or for a task whose key is not registered. Otherwise the task
		// leaves all maps and the database, its handler is cancelled, and a Remove event is
		// posted.
		if (downloadInfo == null) {
			return false;
		}
		String downloadPkg = downloadInfo.getPackageName();
		String downloadKey = downloadPkg + (downloadInfo.isVirtualApp() ? "1" : "");
		if (mAllDownloads.containsKey(downloadKey)) {
			// Set the status to be canceled
			downloadInfo.setStatus(DownloadStatus.Cancel);
			if (downloadInfo.isVirtualApp()) {
				mVirtualDownloads.remove(downloadInfo.getPackageName());
			} else {
				mNormalDownloads.remove(downloadInfo.getPackageName());
			}
			mAllDownloads.remove(downloadKey);

			// remove datas
			DownloadDatabaseAccess.getInstance().delete(downloadInfo.getDownloadsUri(), null, null, null);

			BaseResponseHandler responseHandler = downloadInfo.getDownloadResponseHandler();
			if (responseHandler != null) {
				responseHandler.cancel();
			}

			if (isClearHistory) {
				// With a live handler, file cleanup is left to DownloadHelper.deleteDownload.
				// Without one, the log, APK or split APKs and OBB files are deleted here.
				if (responseHandler != null) {
					DownloadHelper.deleteDownload(downloadInfo);
				} else {
					// delete log file.
					FileUtils.deleteFile((String) downloadInfo.getExtra("log_file"));
					// delete apk file.
					if (downloadInfo.isSplitApk()) {
						List<String> splitApkSavePaths = downloadInfo.getSplitApkSavePaths();
						if (splitApkSavePaths != null && !splitApkSavePaths.isEmpty()) {
							for (String splitApkSavePath : splitApkSavePaths) {
								FileUtils.deleteFile(splitApkSavePath);
							}
						}
					} else {
						FileUtils.deleteFile(downloadInfo.getFileName());
					}
					// delete obb file.
					List<String> obbSavePathList = downloadInfo.getObbSavePathList();
					// Upgrade tasks keep their OBB files and current URL.
					if (!downloadInfo.isUpgrade()) {
						if (obbSavePathList != null && !obbSavePathList.isEmpty()) {
							for (String obbSavePath : obbSavePathList) {
								FileUtils.deleteFile(obbSavePath);
							}
							// restore to the original
							List<OBBModel.ObbInfo> obbList = downloadInfo.getObbList();
							if (obbList != null && !obbList.isEmpty()) {
								// Points the model back at the first OBB entry with index and
								// progress zeroed, so a later download starts the OBB sequence
								// from the beginning.
								downloadInfo.setDownloadUrl(obbList.get(0).getDownloadUrl());
								downloadInfo.setDownloadMd5(obbList.get(0).getDownloadMd5());
								downloadInfo.putExtra("obb_current_down_index", 0);
								downloadInfo.putExtra("obb_downloaded", 0);
								downloadInfo.setFileName("");
								downloadInfo.setHeaderETag("");
								downloadInfo.setMimeType("");
								downloadInfo.setDownloadResponseHandler(null);
							}
						}
					}
				}
			}
			onNotifyDownloadChanged(downloadInfo, DownloadChangedKind.Remove);
			return true;
		}
		return false;
	}

	public void clearAllDownloadData() {
		// Only running tasks get the Cancel status and a handler cancel. All tasks are then
		// dropped from memory and the database, and the download log directory is deleted.
		Collection<DownloadModel> downloadInfos = mAllDownloads.values();
		for (DownloadModel downloadInfo : downloadInfos) {
			if (downloadInfo.isRunningTask()) {
				downloadInfo.setStatus(DownloadStatus.Cancel);
				BaseResponseHandler responseHandler = downloadInfo.getDownloadResponseHandler();
				if (responseHandler != null) {
					responseHandler.cancel();
				}
			}
		}

		// remove datas
		DownloadInfoHelper.clearDatabaseDownloads();

		mAllDownloads.clear();
		mNormalDownloads.clear();
		mVirtualDownloads.clear();
		mWaitWifiTasks.clear();
		mNeedStartDownloads.clear();

		// delete log dir
		FileUtils.deleteFile(DownloadUtils.APM_LOG_DIR);
	}

	public void exitAppPauseDownload() {
		// Cancels every live handler without changing any status, then tells both request helpers
		// to clear their state for app exit.
		Collection<DownloadModel> downloadInfos = getInstance().getDownloads().values();
		for (DownloadModel downloadInfo : downloadInfos) {
			BaseResponseHandler responseHandler = downloadInfo.getDownloadResponseHandler();
			if (responseHandler != null) {
				responseHandler.cancel();
			}
		}
		HttpDownloadRequestHelper.getInstance().clearExitApp();
		HttpSingleDownloadRequestHelper.getInstance().clearExitApp();
	}

	public int getRunningSize() {
		// Counts only normal, non-virtual tasks that are running and have visibility 1. An
		// exception returns the count reached so far.
		int runningSize = 0;
		try {
			Collection<DownloadModel> downloadInfos = mNormalDownloads.values();
			for (DownloadModel downloadInfo : downloadInfos) {
				if (downloadInfo == null) {
					continue;
				}
				if (downloadInfo.isRunningTask() && downloadInfo.getVisibility() == 1) {
					runningSize++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return runningSize;
	}

	/**
	 * Obtain memory information of downloading tasks, excluding the given package.
	 *
	 * @param pkg package name
	 */
	public RunningTaskStorage getRunningTaskAllocMemory(String pkg) {
		RunningTaskStorage runningTaskStorage = new RunningTaskStorage();
		// Because the plain package name is compared, both the normal and the virtual task of pkg
		// are excluded.
		Collection<DownloadModel> downloadInfos = mAllDownloads.values();
		for (DownloadModel downloadModel : downloadInfos) {
			if (downloadModel.getPackageName().equals(pkg)) {
				continue;
			}
			runningTaskStorage.calculateRunningTask(downloadModel);
		}
		return runningTaskStorage;
	}

	/**
	 * 判断安装包是否已经下载过
	 */
	public DownloadModel getDownloadInfo(String packageNames) {
		// A plain name is looked up directly, so a virtual task (key ending in "1") is found only
		// when its suffixed key is passed.
		if (TextUtils.isEmpty(packageNames)) {
			return null;
		}
		String packageName = packageNames;
		boolean isInstall = false;
		// For "com.a.kbinstaller", the task under "com.a" is returned when it has a SAI package
		// name. Otherwise the lookup falls back to the full "com.a.kbinstaller" key.
		if (packageName.endsWith(".kbinstaller")) {
			isInstall = true;
			packageName = packageName.replace(".kbinstaller","");
		}
		DownloadModel downloadInfo = mAllDownloads.get(packageName);
		if (isInstall && (downloadInfo == null || TextUtils.isEmpty(downloadInfo.getSaiPkgName()))) {
			downloadInfo = mAllDownloads.get(packageNames);
		}
		return downloadInfo;
	}

	public boolean isDownloading(String pkg) {
		if (TextUtils.isEmpty(pkg)) {
			return false;
		}
		boolean isDownloading = false;
		// The last entry with a matching package decides the result, so when a normal and a
		// virtual task share a package, the map's iteration order picks which one counts.
		for (DownloadModel downloadModel : mAllDownloads.values()) {
			if (downloadModel.getPackageName().equals(pkg)) {
				isDownloading = downloadModel.isRunningTaskOnly();
			}
		}
		return isDownloading;
	}

	/**
	 * init mAllDownloads, mNormalDownloads, mVirtualDownloads
	 */
	public synchronized void initDownloadData() {
		// Clears the maps and rebuilds them from the database. Records with no package or URL, and
		// this app's own APK at its current version, are skipped. Each status then decides whether
		// a task is re-checked for install state, queued to restart, or paused.
		mInitial = true;
		mAllDownloads.clear();
		mNormalDownloads.clear();
		mVirtualDownloads.clear();
		mNeedStartDownloads.clear();
		//remove invalid data
		DownloadInfoHelper.deleteInvalidDatas();
		List<DownloadModel> downloadInfos = DownloadInfoHelper.loadDatabaseDownloads();
		if (downloadInfos.size() > 0) {
			for (DownloadModel downloadInfo : downloadInfos) {
				// This app's own installer whose version code equals the running one has its file
				// and record deleted and is not loaded.
				if (BaseApplication.getApplication().getPackageName().equals(downloadInfo.getPackageName()) && !TextUtils.isEmpty(downloadInfo.getFileName()) && new File(downloadInfo.getFileName()).exists() && getAppVersionCode(BaseApplication.getApplication()) == getApkVersionCode(downloadInfo.getFileName())) {
					FileUtils.deleteFile(downloadInfo.getFileName());
					DownloadDatabaseAccess.getInstance().delete(downloadInfo.getDownloadsUri(), null, null, null);
					continue;
				}
				// Records without a package name or URL stay in the database but are never loaded.
				if (TextUtils.isEmpty(downloadInfo.getPackageName()) || TextUtils.isEmpty(downloadInfo.getDownloadUrl())) {
					continue;
				}
				// virtual apps get a "1" suffix in mAllDownloads so they do not clash with the normal task of the same package
				String pkg = downloadInfo.getPackageName();
				// The virtual flag is restored from the "is_virtual_app" value in the stored
				// extras JSON.
				downloadInfo.setVirtualApp(JSONUtils.getBoolean("is_virtual_app", downloadInfo.getExtras()));
				if (downloadInfo.isVirtualApp()) {
					pkg += "1";
					mVirtualDownloads.put(downloadInfo.getPackageName(), downloadInfo);
				} else {
					mNormalDownloads.put(downloadInfo.getPackageName(), downloadInfo);
				}
				mAllDownloads.put(pkg, downloadInfo);
				// When the "restart_FLAG" value is true, interrupted tasks are queued to restart
				// even without Wi-Fi.
				boolean isRestart = KVUtils.get().getBoolean("restart_FLAG", false);
				switch (downloadInfo.getStatus()) {
					case DownloadStatus.Installed:
					case DownloadStatus.InstalledAndNoFile:
						// A task marked installed whose package and SAI package are both absent
						// from the device is reset through notifyUnInstalled.
						if (!ApkInstallHelper.checkInstalled(downloadInfo.getPackageName())
								&& !ApkInstallHelper.checkInstalled(downloadInfo.getSaiPkgName())) {
							notifyUnInstalled(downloadInfo.getPackageName());
						}
						break;
					case DownloadStatus.Success:
						String install = downloadInfo.getPackageName();
						if (!ApkInstallHelper.checkInstalled(install)) {
							install = ApkInstallHelper.checkInstalled(downloadInfo.getSaiPkgName()) ? downloadInfo.getSaiPkgName() : "";
						}
						// A finished download is marked installed only if the installed version
						// matches the stored "apk_version_code". For example, installed 12 and
						// stored 12 match; installed 11 leaves the task as Success.
						if (!TextUtils.isEmpty(install) && ApkInstallHelper.getPackageVersionCode(install) == JSONUtils.getLong("apk_version_code", downloadInfo.getExtras())) {
							notifyInstalled(downloadInfo.getPackageName());
						}
						break;
					case DownloadStatus.Runing:
					case DownloadStatus.Pending:
					case DownloadStatus.NetworkError:
					case DownloadStatus.WaitNetwork:
					case DownloadStatus.PendingWaitNetwork:
						if (NetUtils.isWifi() || isRestart) {
							if (downloadInfo.getStatus() == DownloadStatus.Runing) {
								// Tasks that were Runing go to the front of the restart list and
								// the others to the back. Off Wi-Fi without the restart flag, the
								// status is changed to Paused in memory only.
								mNeedStartDownloads.add(0, downloadInfo);
							} else {
								mNeedStartDownloads.add(downloadInfo);
							}
						} else {
							downloadInfo.setStatus(DownloadStatus.Paused);
						}
						break;
					default:
						break;
				}
			}
		}
		// Reset last so change events flow again once loading is done.
		mInitial = false;
	}

	private void notifyInstalled(String pkg) {
		// Tasks finished or installing move to Installed, or to InstalledAndNoFile when auto-clear
		// is on or the package is this app, with their APK files deleted. An already Installed
		// task only moves to InstalledAndNoFile in that deleting case. Each change is saved.
		if (TextUtils.isEmpty(pkg)) {
			return;
		}
		DownloadModel downloadModel = getDownloadInfo(pkg);
		if (downloadModel != null && (downloadModel.getStatus() == DownloadStatus.IsInstalling || downloadModel.getStatus() == DownloadStatus.Success || downloadModel.getStatus() == DownloadStatus.UnInstalled || downloadModel.getStatus() == DownloadStatus.InstalledAndNoFile)) {
			// 设置了自动清理安装包，或者是本应用自己的安装包时，删除安装包文件
			boolean isAutoClear = (boolean) Config.getValue(DownloadConfigKey.IS_PACKAGE_AUTOCLEAR);
			Context context = BaseApplication.getApplication();
			if (isAutoClear || pkg.equals(context.getPackageName())) {
				// Delete the split apk files
				if (downloadModel.isSplitApk()) {
					for (String apkSavePath : downloadModel.getSplitApkSavePaths()) {
						FileUtils.deleteFile(apkSavePath);
					}
				} else {
					FileUtils.deleteFile(downloadModel.getFileName());
				}
				downloadModel.setStatus(DownloadStatus.InstalledAndNoFile);
			} else {
				downloadModel.setStatus(DownloadStatus.Installed);
			}
			DownloadInfoHelper.updateInfo(downloadModel);
		} else if (downloadModel != null && downloadModel.getStatus() == DownloadStatus.Installed) {
			boolean isAutoClear = (boolean) Config.getValue(DownloadConfigKey.IS_PACKAGE_AUTOCLEAR);
			Context context = BaseApplication.getApplication();
			if (isAutoClear || pkg.equals(context.getPackageName())) {
				if (downloadModel.isSplitApk() && downloadModel.getSplitApkSavePaths() != null) {
					for (String apkSavePath : downloadModel.getSplitApkSavePaths()) {
						FileUtils.deleteFile(apkSavePath);
					}
				} else {
					FileUtils.deleteFile(downloadModel.getFileName());
				}
				downloadModel.setStatus(DownloadStatus.InstalledAndNoFile);
				DownloadInfoHelper.updateInfo(downloadModel);
			}
		}
	}

	/**
	 * 应用被卸载后，重置下载任务的状态
	 */
	private void notifyUnInstalled(String pkg) {
		// A task in an installed state goes back to Success when its APK, or every one of its
		// split APKs, still exists. Otherwise it is cancelled with its history cleared, which
		// removes it from the maps and the database.
		if (TextUtils.isEmpty(pkg)) {
			return;
		}
		DownloadModel downloadModel = getDownloadInfo(pkg);
		if (downloadModel != null && downloadModel.isInstalledTask()) {
			//安装包文件还在时直接重置状态
			if (new File(downloadModel.getFileName()).exists()) {
				downloadModel.setStatus(DownloadStatus.Success);
			} else if (downloadModel.isSplitApk() &&
					downloadModel.getSplitApkSavePaths() != null &&
					downloadModel.getSplitApkSavePaths().size() > 0) {
				// Check whether all split apk files still exist
				boolean isExists = true;
				for (String apkSavePath : downloadModel.getSplitApkSavePaths()) {
					if (!new File(apkSavePath).exists()) {
						isExists = false;
						break;
					}
				}
				if (isExists) {
					downloadModel.setStatus(DownloadStatus.Success);
				} else {
					cancelDownload(downloadModel);
				}
			} else {
				cancelDownload(downloadModel);
			}
		}
	}

	public ArrayMap<String, DownloadModel> getDownloads() {
		// Returns the live map, not a copy, so callers see and iterate the same object this class
		// mutates.
		return mAllDownloads;
	}

	public ArrayList<DownloadModel> getNeedStartDownloads() {
		// Filled by initDownloadData, with tasks that were Runing placed before the others.
		return mNeedStartDownloads;
	}

	public ArrayMap<String, DownloadModel> getNormalDownloads() {
		return mNormalDownloads;
	}

	public void onDestroy() {
		// Unregisters from RxBus, stops network updates, clears all collections and drops the
		// singleton; a later getInstance creates and loads a new manager.
		RxBus.get().unregister(this);
		if (mNetworkSubscription != null && !mNetworkSubscription.isUnsubscribed()) {
			mNetworkSubscription.unsubscribe();
		}
		if (mWaitWifiTasks != null) {
			mWaitWifiTasks.clear();
		}
		if (mAllDownloads != null) {
			mAllDownloads.clear();
		}
		if (mNormalDownloads != null) {
			mNormalDownloads.clear();
		}
		if (mNeedStartDownloads != null) {
			mNeedStartDownloads.clear();
		}
		if (mVirtualDownloads != null) {
			mVirtualDownloads.clear();
		}
		mInstance = null;
	}

	/**
	 * pauseDownload download
	 *
	 * @param downloadInfo download info
	 * @return The download is suspended only when the status is downloading or waiting for downloading
	 */
	synchronized public boolean pauseDownload(DownloadModel downloadInfo) {
		// Pauses only a task with a live handler whose status is Pending, Runing, Pausing or
		// SpaceError. Pausing is included so a repeated pause cancels the handler again. Every
		// other case returns false.
		if (downloadInfo != null) {
			BaseResponseHandler downloadResponseHandler = downloadInfo.getDownloadResponseHandler();
			if (downloadResponseHandler != null) {
				int downloadStatus = downloadInfo.getStatus();
				if (downloadStatus == DownloadStatus.Pending || downloadStatus == DownloadStatus.Runing || downloadStatus == DownloadStatus.Pausing || downloadStatus == DownloadStatus.SpaceError) {
					downloadInfo.setStatus(DownloadStatus.Pausing);
					downloadResponseHandler.cancel();
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
	}

	synchronized public boolean waitNetDownload(DownloadModel downloadInfo) {
		// Unlike pauseDownload, any status is accepted as long as a handler exists. WaitNetwork is
		// saved to the database before the handler is cancelled.
		if (downloadInfo != null) {
			BaseResponseHandler downloadResponseHandler = downloadInfo.getDownloadResponseHandler();
			if (downloadResponseHandler != null) {
				downloadInfo.setStatus(DownloadStatus.WaitNetwork);
				DownloadInfoHelper.updateInfo(downloadInfo);
				downloadResponseHandler.cancel();
				return true;
			}
		}
		return false;
	}

	public void pauseDownloadCache(String hackPkg) {
		// Pauses running tasks whose file path contains the given text as a substring.
		Collection<DownloadModel> downloadModels = getInstance().getDownloads().values();
		for (DownloadModel downloadModel : downloadModels) {
			if (downloadModel.getStatus() == DownloadStatus.Runing && downloadModel.getFileName().contains(hackPkg)) {
				pauseDownload(downloadModel);
			}
		}
	}

	public void pauseAllDownloading() {
		// Each task is passed to pauseDownload, which skips tasks that are not in a pausable
		// state.
		Collection<DownloadModel> downloadModels = mAllDownloads.values();
		for (DownloadModel downloadModel : downloadModels) {
			pauseDownload(downloadModel);
		}
	}

	@RxSubscribe(tags = @Tag("tag.apk.changed"))
	public void onApkChanged(Intent intent) {
		// The package name is the text after the first colon of the data string, so
		// "package:com.a" gives "com.a".
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		String data = intent.getDataString();
		String remotePkgName = data.substring(data.indexOf(":") + 1);
		if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
			notifyInstalled(remotePkgName);
		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
			// A removal is ignored while the matching ".kbinstaller" package is still installed.
			boolean isExitInstaller = ApkInstallHelper.checkInstalled(remotePkgName + ".kbinstaller");
			if (isExitInstaller) {
				return;
			}
			// An installer package was removed: only reset when the base package is not installed either
			if (remotePkgName.endsWith(".kbinstaller")) {
				boolean isExitBasePkg = ApkInstallHelper.checkInstalled(remotePkgName.replace(".kbinstaller", ""));
				if (!isExitBasePkg) {
					notifyUnInstalled(remotePkgName);
				}
			} else {
				notifyUnInstalled(remotePkgName);
			}
		}
	}

	public void removeTaskWaitWifi(DownloadModel downloadModel) {
		// Removes the task from the wait-for-Wi-Fi queue so the next Wi-Fi restart skips it.
		mWaitWifiTasks.remove(downloadModel);
	}

	synchronized public boolean resumeDownload(DownloadModel downloadInfo) {
		// Resumes only tasks that are Paused, Pausing, NetworkError, FileMd5Error, SpaceError or
		// WaitNetwork. The status becomes Pending, the write counters are zeroed, and the task is
		// requested again.
		if (downloadInfo != null) {
			downloadInfo.setSocketRetryCount(0);
			int status = downloadInfo.getStatus();
			if (status == DownloadStatus.Paused || status == DownloadStatus.Pausing
					|| status == DownloadStatus.NetworkError || status == DownloadStatus.FileMd5Error
					|| status == DownloadStatus.SpaceError || status == DownloadStatus.WaitNetwork) {
				downloadInfo.setStatus(DownloadStatus.Pending);
				downloadInfo.setWriteByte(0);
				downloadInfo.setWriteTime(0);
				if (!NetworkStatusManager.getCurrentNetwork().checkIsWifi()) {
					// A resume off Wi-Fi marks the task as a mobile-data download;
					// addTaskToWaitWifi clears the mark again.
					downloadInfo.isMobileNetDownload = true;
				}
				if (downloadInfo.isVirtualApp()) {
					HttpDownloadVirtualRequestHelper.getInstance().request(downloadInfo);
				} else {
					HttpDownloadRequestHelper.getInstance().request(downloadInfo);
				}
				DownloadInfoHelper.updateGameStates(downloadInfo);
				return true;
			}
		}
		return false;
	}
}
