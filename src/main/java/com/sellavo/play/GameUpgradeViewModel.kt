/*
 * Fetches the list of upgradable games, splits it into games to upgrade and games the user
 * excluded, and publishes both through LiveData, along with a completion event on EventBus and
 * RxBus. getUpgradeGameList launches the request on the IO dispatcher, drops followed and
 * subscribed entries, and passes the rest to applyUpgradeList. applyUpgradeList rebuilds the
 * package-name map and both lists. The getters expose whichever collections the latest rebuild
 * created, so observers and direct readers share that state.
 */
package com.sellavo.play

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callback.ResponseCallback
import org.greenrobot.eventbus.EventBus
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.GameListResponse
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.download.DownloadBean
import com.m4399.framework.rxbus.RxBus
import app.common.AnalyticsTracker
import app.common.AutoDownloadSettings
import app.event.GameUpgradeListEvent
import app.http.TaskRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.RepositoryProvider

class GameUpgradeViewModel: ViewModel() {
    /**
     * Keyed by package name, this map also holds excluded entries; when two beans share a package
     * name, the later bean wins.
     */
    private var _downloadBeans: MutableMap<String, DownloadBean> = LinkedHashMap()
    private var upgradeList: MutableList<DownloadBean> = ArrayList()
    private val _upgradeLiveData: MutableLiveData<List<DownloadBean>> = MutableLiveData()
    private var excludedList: MutableList<DownloadBean> = ArrayList()
    private val _excludedLiveData: MutableLiveData<List<DownloadBean>> = MutableLiveData()

    /**
     * Each call builds all three collections anew, so the lists already posted to observers stay
     * as they were while the next answer is applied. Answers that arrive together rebuild one at a
     * time, or their refills interleave into doubled lists.
     */
    @Synchronized
    private fun applyUpgradeList(list: MutableList<DownloadBean>) {
        _downloadBeans = LinkedHashMap()
        upgradeList = ArrayList()
        excludedList = ArrayList()
        if (ListUtils.isEmpty(list)) {
            _upgradeLiveData.postValue(upgradeList)
            _excludedLiveData.postValue(excludedList)
            val event = GameUpgradeListEvent()
            EventBus.getDefault().post(event)
            RxBus.get().post("game_upgrade_list_get_complete_event", event)
            return
        }
        for (downloadInfo in list) {
            _downloadBeans[downloadInfo.packageName] = downloadInfo
        }
        // Ignored package names with no bean in this answer are skipped; for example, downloads A
        // and C with ignored names C and X give excluded [C] and upgrade [A].
        val ignoredList = GameUpgradeManager.getInstance().getIgnoredList()
        if (!ListUtils.isEmpty(ignoredList)) {
            for (packageName in ignoredList) {
                val bean = _downloadBeans[packageName]
                if (bean != null) {
                    excludedList.add(bean)
                }
            }
        }
        if (excludedList.isNotEmpty()) {
            // This removes entries from the list passed in, which is then copied into upgradeList.
            list.removeAll(excludedList)
        }
        upgradeList.addAll(list)
        _upgradeLiveData.postValue(upgradeList)
        _excludedLiveData.postValue(excludedList)
        val event = GameUpgradeListEvent()
        EventBus.getDefault().post(event)
        RxBus.get().post("game_upgrade_list_get_complete_event", event)
    }

    fun getUpgradeGameList(type: Int, key: String?, callback: ResponseCallback<BaseResp<GameListResponse>?>?) {
        // Without a repository, the callback gets null and observers get the current list again,
        // and no request is made.
        if (RepositoryProvider.getInstance().feedRepository == null) {
            callback?.call(null)
            _upgradeLiveData.postValue(upgradeList)
            return
        }
        // The timestamp is in seconds since the epoch and is stored before the request starts.
        val timestamp = System.currentTimeMillis() / 1000
        GameUpgradeManager.getInstance().setTimestamp(timestamp)
        viewModelScope.launch(Dispatchers.IO) {
            val response = RepositoryProvider.getInstance().feedRepository.getUpgradeGameList(type, key.orEmpty())
            if (response.error == null && response.result != null) {
                if (!response.result.allGames.isNullOrEmpty()){
                    // Tracking runs on TaskRunner only if auto-download is enabled when the
                    // runnable executes, with one event per game in allGames.
                    TaskRunner.execute(Runnable {
                        if (AutoDownloadSettings.isEnabled()) {
                            for (gameInfo in response.result.allGames) {
                                AnalyticsTracker.getInstance()
                                    .track(BigDataInfo("installed_games", gameInfo))
                            }
                        }
                    })
                }
                val filters: MutableList<DownloadBean> = ArrayList()
                val list = response.result!!.downloads
                if (!ListUtils.isEmpty(list)) {
                    // Followed or subscribed entries are removed in place from the response's own
                    // download list, so the callback later sees the filtered list.
                    val ii = list.iterator()
                    while (ii.hasNext()) {
                        val bean = ii.next()
                        if (bean.isFollowGame || bean.isSubscribeGame) {
                            ii.remove()
                        }
                    }
                    filters.addAll(list)
                }
                applyUpgradeList(filters)
            } else {
                // On an error or a null result, the previous list is posted again and the
                // collections stay unchanged.
                _upgradeLiveData.postValue(upgradeList)
            }
            // The callback runs on the IO dispatcher after the lists are applied, and it receives
            // the response whether or not the request succeeded.
            callback?.call(response)
        }
    }

    /**
     * Returns the map from the latest rebuild; a later rebuild swaps in a new map, so held
     * references keep the older contents.
     */
    fun getDownloadBeans(): Map<String, DownloadBean> {
        return _downloadBeans
    }

    fun getUpgradeList(): List<DownloadBean> {
        return upgradeList
    }

    /**
     * Returns the MutableLiveData itself, so callers can post to it as well as observe it.
     */
    fun getUpgradeLiveData(): MutableLiveData<List<DownloadBean>> {
        return _upgradeLiveData
    }

    fun getExcludedList(): List<DownloadBean> {
        return excludedList
    }

    fun getExcludedLiveData(): MutableLiveData<List<DownloadBean>> {
        return _excludedLiveData
    }
}
