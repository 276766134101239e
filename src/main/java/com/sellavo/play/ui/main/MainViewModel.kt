/*
 * Backs the main screen: on IO coroutines it fetches startup dialogs, adjusts how many more times
 * an announcement may show, and posts the final list once through a single-shot live event.
 * loadDialogList may also fill gameList from finished downloads before the dialog request is
 * checked. lazyLoad starts loadStartConfig and importPlayGame as separate coroutines, so their
 * order of completion is not fixed. Both cache server data in KVUtils, and EventBus log events are
 * forwarded to AppLogManager off the main thread.
 */
package com.sellavo.play.ui.main

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.common.AutoDownloadSettings
import app.common.ResponseUtils
import app.common.TokenUtils
import event.LogEvent
import app.lifecycle.event.SingleLiveEvent
import app.network.AppLogManager
import app.repository.CommonRepository
import app.repository.MessageRepository
import app.repository.RepositoryProvider
import com.sellavo.play.AppConfig
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.ImageUtils
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.TimeUtils
import user.UserManager
import com.sellavo.play.model.entity.DialogBean
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.Update
import com.sellavo.play.ui.category.CategoryFilter
import com.hjq.toast.ToastUtils
import com.m4399.download.DownloadManager
import com.m4399.download.DownloadModel
import com.m4399.download.DownloadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainViewModel(private val commonRepository: CommonRepository, private val messageRepository: MessageRepository) : LifecycleViewModel() {

    /**
     * Filled only by loadDialogList when the install tip is neither closed nor already handled
     * today and at least one download has succeeded; otherwise it keeps its earlier value, null at
     * first.
     */
    var gameList: List<GameInfo>? = null

    val dialogList = SingleLiveEvent<List<DialogBean>>()

    /**
     * The token is read on the calling thread before launching and is later copied into every
     * type-4 dialog. Every path ends by posting data, possibly empty, so observers always get one
     * result per call.
     */
    fun loadDialogList() {
        val token = TokenUtils.getTokenContent()
        viewModelScope.launch(Dispatchers.IO) {
            val data = mutableListOf<DialogBean>()
            val response = commonRepository.getDialogList(token)
            val isCloseInstallTip = KVUtils.get().getBoolean("is_close_install_tip", false)
            val isSameDay = TimeUtils.isSameDay(
                KVUtils.get().getLong("show_close_install_dialog_time", 0L),
                System.currentTimeMillis()
            )
            // A stored time of 0L is compared with now, so the game list can still be loaded when
            // no close time was ever saved.
            if (!isCloseInstallTip && !isSameDay) {
                val games = RepositoryProvider.getInstance().gameRepository
                // Downloads are ordered by descending id before filtering, so the ids list keeps
                // that order; for example, ids 5, 9 and 2 give [9, 5, 2].
                val downloads = DownloadManager.getInstance().normalDownloads.values.sortedWith(DownloadIdComparator()).filter { it.status == DownloadStatus.Success }
                val ids = mutableListOf<Long>()
                downloads.forEach { ids.add(it.gameId) }
                if (ids.isNotEmpty()) gameList = games.getGameListByIds(ids, type = 0)
            }
            // Set before the response check, so it becomes true even when the dialog request
            // fails.
            AppConfig.loggedIn = true
            if (response.error != null || response.result == null) {
                dialogList.postValue(data)
                return@launch
            }
            data.addAll(ResponseUtils.unwrap(response).orEmpty())
            if (ListUtils.isEmpty(data.toMutableList())) {
                dialogList.postValue(data)
                return@launch
            }
            var dialogAd: DialogBean? = null
            var dialogAnnounce: DialogBean? = null
            // If several beans share type 1 or type 3, the last one in the list is the one kept.
            for (bean in data) {
                if (bean.type == 1) {
                    dialogAd = bean
                } else if (bean.type == 3) {
                    dialogAnnounce = bean
                } else if (bean.type == 4) {
                    bean.data?.tokenContent = token
                }
            }

            // 判断公告弹窗，缓存的日期发生变化则清空缓存
            val storedAnnouncement = JsonUtils.json2object(KVUtils.get().getString("announcement_dialog_info"), DialogBean.DialogInfo::class.java)
            dialogAnnounce?.let {
                // The stored copy is dropped here; cacheAnnouncement is read again below so the
                // branches below see the removal.
                if (storedAnnouncement != null && (TextUtils.isEmpty(it.data?.formatDay) || it.data?.formatDay != storedAnnouncement.formatDay)) {
                    KVUtils.get().remove("announcement_dialog_info")
                }
            }
            val cacheAnnouncement = JsonUtils.json2object(KVUtils.get().getString("announcement_dialog_info"), DialogBean.DialogInfo::class.java)

            // With no cache, the new announcement's count is reduced by one and clamped at zero
            // before it is stored: 3 becomes 2, and 0 stays 0.
            if (cacheAnnouncement == null) {
                dialogAnnounce?.data?.run {
                    showCount--
                    if (showCount < 0) showCount = 0
                    KVUtils.get().putString("announcement_dialog_info", JsonUtils.object2json(this))
                }
            } else {
                dialogAnnounce?.let {
                    // For the same announcement, a cached count of 1 is stored as 0 and the dialog
                    // still shows; on the next call, a cached 0 removes it from data so it is not
                    // posted.
                    if (it.data != null && it.data!!.id == cacheAnnouncement.id) {
                        if (cacheAnnouncement.showCount > 0) {
                            cacheAnnouncement.showCount--
                            if (cacheAnnouncement.showCount < 0) cacheAnnouncement.showCount = 0
                            KVUtils.get().putString("announcement_dialog_info", JsonUtils.object2json(cacheAnnouncement))
                        } else {
                            data.remove(dialogAnnounce)
                        }
                    } else {
                        // A different announcement replaces the cache, starting from its own count
                        // minus one.
                        it.data?.let { d ->
                            d.showCount--
                            if (d.showCount < 0) d.showCount = 0
                            KVUtils.get().putString("announcement_dialog_info", JsonUtils.object2json(d))
                        }
                    }
                } ?: let {
                    KVUtils.get().remove("announcement_dialog_info")
                }
            }

            // Update info is only fetched when an ad dialog exists, and it is attached to the last
            // type-1 bean.
            if (dialogAd == null) {
                dialogList.postValue(data)
                return@launch
            }
            val update: Update? = ResponseUtils.unwrap(commonRepository.getUpdateInfo())
            if (update != null) dialogAd.updateInfo = update
            dialogList.postValue(data)
        }
    }

    val messageNum = SingleLiveEvent<Long>()

    var tabIndex: Int = -1

    /**
     * Skipped for logged-out users. The repository call's result is not used here.
     */
    fun loadMessageNumInfo(force: Boolean) {
        if (UserManager.instance.isLogin().not()) return
        viewModelScope.launch(Dispatchers.IO) {
            messageRepository.getMessageNumInfo(force)
        }
    }

    override fun lazyLoad() {
        loadStartConfig()
        importPlayGame()
    }

    private fun loadStartConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            // On success the start info is cached as JSON, and all three image variants of each
            // entry are preloaded; on failure the server message is shown as a toast.
            commonRepository.getLaunchConfig().collect {
                if (it.isSuccess) {
                    val startInfo = it.result?.startInfo ?: return@collect
                    val json = JsonUtils.object2json(startInfo)
                    KVUtils.get().putString("cache_app_start_info", json)
                    startInfo.forEach {
                        ImageUtils.preloadSave(it.traditionalImg)
                        ImageUtils.preloadSave(it.englishImg)
                        ImageUtils.preloadSave(it.simplifiedImg)
                    }
                } else {
                    ToastUtils.show(it.msg)
                }
            }

            AppConfig.saveCategoryFilter(JsonUtils.json2object(
                KVUtils.get().getString("category_filter_last_data"),
                CategoryFilter::class.java
            ), false)

            if (AutoDownloadSettings.isEnabled()) {
                commonRepository.getFindCardBigData().collect {
                    if (it.isSuccess) {
                        // When both lists are empty, nothing is written, so an earlier cached copy
                        // stays in place.
                        if (ListUtils.isEmpty(it.result?.list1) && ListUtils.isEmpty(it.result?.list2)) return@collect
                        val json = JsonUtils.object2json(it.result)
                        KVUtils.get().putString("cache_discover_card_big_data", json)
                    }
                }
            }
        }
    }

    fun importPlayGame() {
        viewModelScope.launch(Dispatchers.IO) {
            if (UserManager.instance.isLogin().not()) return@launch
            // The flag holds the last import's success, so a failed import is retried on the next
            // call, while a successful one is never repeated.
            if (KVUtils.get().getBoolean("import_lately_play_by_my_game")) return@launch
            commonRepository.importLatelyPlayByMyGame().collect {
                KVUtils.get().putBoolean("import_lately_play_by_my_game", it.isSuccess)
            }
        }
    }

    /**
     * Delivered on the main thread, and the logging call itself is moved to IO.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LogEvent) {
        viewModelScope.launch(Dispatchers.IO) {
            AppLogManager.getInstance().logPage(event.path, event.resp)
        }
    }

    private class DownloadIdComparator : Comparator<DownloadModel> {
        /**
         * Compares o2 with o1, which reverses natural order so larger ids sort first.
         */
        override fun compare(o1: DownloadModel, o2: DownloadModel): Int {
            return o2.id.compareTo(o1.id)
        }
    }
}
