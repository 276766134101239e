/*
 * Keeps upgrade state for games: a persisted list of ignored package names in KVUtils and two
 * in-memory DownloadBean lists in GameUpgradeViewModel. Starting a download moves a bean into the
 * excluded list and records its package as ignored, and removing the download reverses both. Once
 * register subscribes it to EventBus, package add or remove events update the ignored list and
 * trigger refresh, which asks the view model to reload the game list. resume replays the last
 * event when pending is set, and a GameUpgradeListEvent clears the remembered event.
 */
package com.sellavo.play;

import app.common.ViewModelUtils;

import app.http.TaskRunner;

import android.content.Intent;
import android.text.TextUtils;

import org.greenrobot.eventbus.Subscribe;

import com.sellavo.play.arch.utils.JsonUtils;
import com.sellavo.play.arch.utils.KVUtils;
import com.sellavo.play.arch.utils.ListUtils;
import com.sellavo.play.model.entity.base.BaseResp;
import com.sellavo.play.model.entity.download.DownloadBean;
import com.sellavo.play.model.GameListResponse;
import com.google.gson.reflect.TypeToken;
import com.m4399.framework.rxbus.RxBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import androidx.lifecycle.MutableLiveData;

import org.greenrobot.eventbus.EventBus;

import app.event.GameUpgradeListEvent;

import events.PackageChangedEvent;

import callback.ResponseCallback;

/**
 * 游戏升级
 */
public class GameUpgradeManager {

    private static volatile GameUpgradeManager instance;

    private GameUpgradeViewModel viewModel;
    private long timestamp;
    // 0: none, 1: package added, 2: package removed
    private int eventType = 0;
    /**
     * Package of the last add or remove event, replayed by resume together with eventType.
     */
    private String lastPackageName;
    /**
     * Set by callers through setPending. resume acts on it once and then clears it.
     */
    private boolean pending;

    public static GameUpgradeManager getInstance() {
        if (instance == null) {
            synchronized (GameUpgradeManager.class) {
                if (instance == null) {
                    instance = new GameUpgradeManager();
                }
            }
        }
        return instance;
    }

    /**
     * The view model is looked up once here. The two LiveData getters look it up again if it is
     * null.
     */
    private GameUpgradeManager() {
        viewModel = ViewModelUtils.get(GameUpgradeViewModel.class);
    }

    /**
     * Writes on the calling thread. The other methods reach it only through TaskRunner.
     */
    private static void saveIgnoredList(List<String> ignoredList) {
        KVUtils.get().putString("upgrade_ignored_list", JsonUtils.object2json(ignoredList));
    }

    /**
     * A null or empty list removes the key instead of storing an empty array.
     */
    private static void saveIgnoredListOrClear(List<String> ignoredList) {
        if (ListUtils.isEmpty(ignoredList)) {
            KVUtils.get().remove("upgrade_ignored_list");
        } else {
            saveIgnoredList(ignoredList);
        }
    }

    /**
     * Returns early if the bean or its package name is null or empty. The contains checks stop
     * this call from adding duplicates, and LiveData is posted only when a list actually changed.
     * Because postValue is used, this can be called off the main thread.
     */
    public void onDownloadStart(DownloadBean bean) {
        if (bean == null) {
            return;
        }
        String packageName = bean.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        List<String> ignoredList = getIgnoredList();
        if (ignoredList == null) {
            ignoredList = new ArrayList<>();
        }

        if (!ignoredList.contains(packageName) && ignoredList.add(packageName)) {
            saveIgnored(ignoredList);
        }

        MutableLiveData<List<DownloadBean>> excludedLiveData = viewModel.getExcludedLiveData();
        List<DownloadBean> excludedList = viewModel.getExcludedList();
        if (!excludedList.contains(bean) && excludedList.add(bean)) {
            excludedLiveData.postValue(excludedList);
        }

        MutableLiveData<List<DownloadBean>> upgradeLiveData = viewModel.getUpgradeLiveData();
        List<DownloadBean> upgradeList = viewModel.getUpgradeList();
        if (upgradeList.remove(bean)) {
            upgradeLiveData.postValue(upgradeList);
        }
    }

    /**
     * Mirror of onDownloadStart: drops the package from the ignored list, removes the bean from
     * the excluded list and puts it back in the upgrade list.
     */
    public void onDownloadRemoved(DownloadBean bean) {
        if (bean == null) {
            return;
        }
        String packageName = bean.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        List<String> ignoredList = getIgnoredList();
        if (!ListUtils.isEmpty(ignoredList)) {
            if (ignoredList.remove(packageName)) {
                saveIgnored(ignoredList);
            }
        }

        MutableLiveData<List<DownloadBean>> excludedLiveData = viewModel.getExcludedLiveData();
        List<DownloadBean> excludedList = viewModel.getExcludedList();
        if (excludedList.remove(bean)) {
            excludedLiveData.postValue(excludedList);
        }

        MutableLiveData<List<DownloadBean>> upgradeLiveData = viewModel.getUpgradeLiveData();
        List<DownloadBean> upgradeList = viewModel.getUpgradeList();
        if (!upgradeList.contains(bean) && upgradeList.add(bean)) {
            upgradeLiveData.postValue(upgradeList);
        }
    }

    /**
     * Returns the view model's excluded-list LiveData, the same list onDownloadStart adds to.
     */
    public MutableLiveData<List<DownloadBean>> getUpgradeLiveData() {
        if (viewModel == null) {
            viewModel = ViewModelUtils.get(GameUpgradeViewModel.class);
        }
        return viewModel.getExcludedLiveData();
    }

    public List<DownloadBean> getUpgradeList() {
        return viewModel.getExcludedList();
    }

    /**
     * Returns null when nothing is stored or parsing fails, so callers must handle null.
     * Duplicates are removed, e.g. [a, b, a] becomes [a, b], and the cleaned list is written back
     * in the background. Callers then modify the returned list and save it.
     */
    public List<String> getIgnoredList() {
        String json = KVUtils.get().getString("upgrade_ignored_list");
        try {
            Type type = new TypeToken<List<String>>() {}.getType();
            List<String> resultList = JsonUtils.getGson().fromJson(json, type);
            if (resultList != null) {
                int size = resultList.size();
                resultList = resultList.stream().distinct().collect(Collectors.toList());
                if (size != resultList.size()) {
                    List<String> finalResultList = resultList;
                    TaskRunner.execute(() -> saveIgnoredList(finalResultList));
                }
            }
            return resultList;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the view model's upgrade-list LiveData, the list onDownloadStart removes beans from.
     */
    public MutableLiveData<List<DownloadBean>> getIgnoredLiveData() {
        if (viewModel == null) {
            viewModel = ViewModelUtils.get(GameUpgradeViewModel.class);
        }
        return viewModel.getUpgradeLiveData();
    }

    public List<DownloadBean> getIgnoredBeans() {
        return viewModel.getUpgradeList();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isDownloading(String packageName) {
        Map<String, DownloadBean> beans = viewModel.getDownloadBeans();
        if (beans == null) {
            return false;
        }
        return beans.containsKey(packageName);
    }

    @Subscribe
    public void onEvent(PackageChangedEvent event) {
        String packageName = event.getPackageName();
        String action = event.getAction();
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            List<String> ignoredList = getIgnoredList();
            if (!ListUtils.isEmpty(ignoredList)) {
                ignoredList.remove(packageName);
                saveIgnored(ignoredList);
            }
        }
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            eventType = 1;
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            // 暂不做处理
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            eventType = 2;
        }
        lastPackageName = packageName;
        refresh(eventType, packageName);
    }

    public void refresh() {
        refresh(0, null, null);
    }

    public void saveIgnored(List<String> ignoredList) {
        TaskRunner.execute(() -> saveIgnoredListOrClear(ignoredList));
    }

    public void refresh(int eventType, String packageName) {
        refresh(eventType, packageName, null);
    }

    /**
     * All refresh overloads end here. refresh() and refresh(callback) pass eventType 0 and a null
     * package.
     */
    public void refresh(int eventType, String packageName, ResponseCallback<BaseResp<GameListResponse>> callback) {
        viewModel.getUpgradeGameList(eventType, packageName, callback);
    }

    public void refresh(ResponseCallback<BaseResp<GameListResponse>> callback) {
        refresh(0, null, callback);
    }

    public void release() {
        if (RxBus.get().isRegistered(this)) {
            RxBus.get().unregister(this);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * Replays the last remembered event, or 0 and null after a GameUpgradeListEvent reset.
     */
    public void resume() {
        if (pending) {
            pending = false;
            refresh(eventType, lastPackageName);
        }
    }

    /**
     * Synchronized and guarded by isRegistered, so repeated calls do not register twice with
     * EventBus. It also makes sure RxBus no longer holds this object.
     */
    public synchronized void register() {
        if (RxBus.get().isRegistered(this)) {
            RxBus.get().unregister(this);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEvent(GameUpgradeListEvent event) {
        eventType = 0;
        lastPackageName = null;
    }

}
