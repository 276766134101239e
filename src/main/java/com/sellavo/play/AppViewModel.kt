/*
 * Bridges UI callers to the repositories. Most public methods launch a coroutine in
 * viewModelScope, call a repository or a task object, and pass the response to a ResponseCallback;
 * the suspend methods run in the caller's coroutine instead. Download-related lists go through
 * dispatchDownloadStatus, which runs SyncGameActualStatusTask on the IO dispatcher with this view
 * model. applyDownloadStatus then writes prices and follow status back into a DownloadBean. The
 * pay flow keeps state across calls in job, loadingDialog and paymentDialog, so each new
 * getGamePayInfo(gameId, pageName) call cancels the previous request and replaces its dialogs.
 */
package com.sellavo.play

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import callback.ResponseCallback
import app.common.ResponseUtils
import event.PayEvent
import app.mvvm.BaseViewModel2
import app.repository.RepositoryProvider
import com.sellavo.play.arch.dialog.LoadingDialog
import com.sellavo.play.arch.utils.ActivityCollector
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.BaseGameInfo
import com.sellavo.play.model.entity.DeviceBean
import com.sellavo.play.model.entity.DialogBean
import com.sellavo.play.model.entity.FirmAttentionStatus
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.GlobalSetting
import com.sellavo.play.model.entity.IFirmAttentionStatus
import com.sellavo.play.model.entity.LevelBean
import com.sellavo.play.model.entity.UserItem
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.comment.edit.CheckResult
import com.sellavo.play.model.entity.download.DownloadBean
import com.sellavo.play.model.entity.download.IDownloadInfo
import com.sellavo.play.model.entity.download.PriceInfo
import com.sellavo.play.model.entity.pay.GamePayInfo
import com.sellavo.play.model.entity.user.SdkAuthInfo
import com.sellavo.play.model.entity.user.SdkUserInfo
import com.sellavo.play.model.entity.user.SdkVerifyInfo
import com.sellavo.play.ui.pay.dialog.PaymentDialog
import com.m4399.framework.rxbus.RxBus
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.UserManager

class AppViewModel: BaseViewModel2() {

    /**
     * The blocking dialog shown by getGamePayInfo(gameId, pageName). Only this class can replace
     * it; any previous one is dismissed before a new one is created.
     */
    var loadingDialog: LoadingDialog? = null
        private set

    /**
     * Remembered so that a repeated request for the same pay info, while that dialog is still
     * showing, does not open a second copy.
     */
    var paymentDialog: PaymentDialog? = null

    /**
     * The latest pay-info request. It is cancelled at the start of the next getGamePayInfo(gameId,
     * pageName) call, so only the newest request can open a payment dialog.
     */
    private var job: Job? = null

    /**
     * 获取预约自动下载列表
     */
    fun getAutoDownloadSubscribe(callback: ResponseCallback<List<BaseGameInfo>>) {
        // The list starts empty, so on a failed response or a null result the callback still gets
        // an empty list, never null. The callback runs back in viewModelScope's main context once
        // the IO block returns.
        viewModelScope.launch {
            var list = mutableListOf<BaseGameInfo>()
            withContext(Dispatchers.IO){
                val resp = RepositoryProvider.getInstance().gameRepository.getAutoDownloadSubscribe()
                if (resp.isSuccess && resp.result != null) {
                    list = resp.result.list.toMutableList()
                    if (!ListUtils.isEmpty(list)) {
                        // This is called inside the IO block already, so its own switch to
                        // Dispatchers.IO does not move threads again.
                        dispatchDownloadStatus(list)
                    }
                }
            }
            callback.call(list)
        }
    }

    /**
     * 获取绑定设备列表
     */
    fun getBindedDeviceList(callback: ResponseCallback<BaseResp<ListResult<DeviceBean>>>) {
        viewModelScope.launch {
            // The whole response is handed on unchecked; the callback must test it for success
            // itself.
            val resp = withContext(Dispatchers.IO) {
                RepositoryProvider.getInstance().userRepository.getBindedDeviceList()
            }
            callback.call(resp)
        }
    }

    /**
     * 获取游戏详情
     */
    fun getGameInfoById(gameId: Long, coordinate: Int, callback: ResponseCallback<DownloadBean>) {
        viewModelScope.launch {
            // No dispatcher is given, so the repository call runs in viewModelScope's default
            // context. The callback fires only when both the game and its downloadInfo are
            // non-null; otherwise the coroutine ends silently.
            val gameInfo: GameInfo? =
                RepositoryProvider.getInstance().gameRepository.getGameInfoById(gameId, type = coordinate)
            val downloadInfo = gameInfo?.downloadInfo ?: return@launch
            callback.call(downloadInfo)
        }
    }

    /**
     * 游戏支付详情
     */
    suspend fun getGamePayInfo(gameId: Long): GamePayInfo? {
        val resp: BaseResp<GamePayInfo?> = RepositoryProvider.getInstance().accountRepository.getGamePayInfo(gameId)
        // Response code 12033 is not read as data. A PayEvent with true and the game id is posted
        // instead, and null is returned, so callers show no payment dialog.
        if (resp.code == 12033) {
            PayEvent.post(true, gameId)
            return null
        }

        val gamePayInfo: GamePayInfo? = ResponseUtils.getData(resp)
        gamePayInfo ?: return null
        // Stamps the game id onto the price info so that subscribers to "game_newest_price_event"
        // can tell which game the price belongs to. needDownload is then set to mirror
        // isFreeForLimitedTime.
        gamePayInfo.priceInfo?.gameId = gameId
        gamePayInfo.priceInfo?.let { it.needDownload = it.isFreeForLimitedTime }
        RxBus.get().post("game_newest_price_event", gamePayInfo.priceInfo)
        return gamePayInfo
    }

    /**
     * 加载全局配置数据
     */
    suspend fun getGlobalConfig() {
        // Starts both requests at once. coroutineScope returns only after both children finish,
        // even after the early return below, and a failure in either one cancels the other and is
        // rethrown.
        coroutineScope {
            val levelDeferred: Deferred<LevelBean?> = async {
                RepositoryProvider.getInstance().accountRepository.getUserLevel()
            }

            val configDeferred: Deferred<GlobalSetting?> = async {
                RepositoryProvider.getInstance().accountRepository.getGlobalConfig()
            }


            val level = levelDeferred.await()
            // With a null level or an empty country, nothing is saved, and the already fetched
            // global setting is discarded as well.
            if (level == null || TextUtils.isEmpty(level.country)) {
                return@coroutineScope
            }

            AppConfig.saveLevelInfo(level)

            val setting = configDeferred.await()
            setting?.let {
                AppConfig.globalSetting = it
                KVUtils.get().putBoolean("open_bhm", setting.openBmh)
                AppConfig.categoryColumns = setting.maxDevices
            }
        }
    }

    /**
     * 获取SDK授权页登陆信息
     */
    fun getLoginAuthToken(clientId: String, callback: ResponseCallback<BaseResp<SdkAuthInfo>>) {
        viewModelScope.launch {
            // getSdkAuthInfo makes the same call; only the parameter name differs.
            loginAuthToken(callback, clientId)
        }
    }

    /**
     * [gid] holds the comma-separated ids of the games whose downloads the scheduler just
     * started, e.g. "12,34". Any of their tasks that is still paused is resumed.
     */
    fun loadGameDetail(gid: String) {
        // Entries that are not numbers are dropped. For example, " 12, ,abc,34" gives [12, 34],
        // and an empty string gives no ids and no call.
        val ids = gid.split(",").mapNotNull { it.trim().toLongOrNull() }
        if (ids.isEmpty()) return
        GameDownloadManager.getInstance().resumePausedGames(ids)
    }

    suspend fun checkComment(type: Int, gameId: Long, userId: Long, adviserId: Long): BaseResp<CheckResult>? {
        // Runs in the caller's coroutine and returns the repository result unchanged, possibly
        // null.
        return RepositoryProvider.getInstance().getCommentRepository().replyBeforeCheck(type, gameId, userId, adviserId)
    }

    fun initSdk() {
        // logout() is called on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            logout()
        }
    }

    /**
     * Cancels the appointment of one game.
     */
    fun fetchGameById(gid: Long) {
        fetchGamesByIds(listOf(gid))
    }

    fun getGamePayInfo(gameId: Long, pageName: String) {
        // The steps run in this order: cancel the previous request, dismiss its loading dialog,
        // then show a new non-cancelable one. As a result, at most one loading dialog from this
        // method is on screen.
        job?.cancel()
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog().apply { setCancelable(false) }
        loadingDialog?.show()
        job = viewModelScope.launch {
            var payInfo: GamePayInfo? = null
            // payInfo is written inside the IO block and read only after withContext returns, so
            // the read sees the value assigned there.
            withContext(Dispatchers.IO) {
                payInfo = getGamePayInfo(gameId)
            }
            loadingDialog?.dismiss()
            val info = payInfo ?: return@launch
            // Free games, and null results including the 12033 case, end here with no dialog.
            if (!info.isNeedPay()) return@launch
            // If a dialog is showing with equal pay info, it is left alone. A dialog with
            // different info is cancelled and replaced. A dialog that is no longer showing is
            // simply dropped.
            if (paymentDialog != null && paymentDialog?.isShowing == true) {
                // the same payment is already on screen
                if (info == paymentDialog?.payInfo) return@launch
                paymentDialog?.cancel()
            }
            paymentDialog = null
            paymentDialog =
                PaymentDialog(ActivityCollector.getInstance().topActivity, gameId, info)
            paymentDialog?.pageName = pageName
            paymentDialog?.show()
        }
    }

    fun appointmentBindPhone(gameId: Long, areaCode: String, phoneNum: String, smsCode: String, action: ResponseCallback<BaseResp<Any?>>): Job {
        // The Job is returned so that the caller can cancel the bind request.
        return viewModelScope.launch {
            AppointmentBindPhone(action, gameId, areaCode, phoneNum, smsCode).invoke()
        }
    }

    fun addAppointmentGame(gameId: Long, bigDataInfo: BigDataInfo?) {
        viewModelScope.launch(Dispatchers.IO){
            // A null bigDataInfo is replaced by an empty BigDataInfo() before the call.
            RepositoryProvider.getInstance().getFeedRepository().addAppointmentGame(gameId, bigDataInfo ?: BigDataInfo())
        }
    }

    /**
     * Cancels the reservation of one game.
     */
    fun cancelReserve(gameId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // Wraps the single id in a one-element list, the same path fetchGamesByIds uses for
            // several ids.
            CancelAppointmentGame(mutableListOf(gameId)).invoke()
        }
    }

    fun sendSmsCode(areaCode: String, phone: String, gameId: Long, action: ResponseCallback<BaseResp<Any?>>): Job {
        return viewModelScope.launch {
            GetAppointmentSmsCode(action, areaCode, phone, gameId).invoke()
        }
    }

    suspend fun attentionUsers(users: List<UserItem>?) {
        // Nothing is sent when the user is logged out or the list is null or empty.
        if (!UserManager.getInstance().isLogin) return
        if (ListUtils.isEmpty(users)) return
        RepositoryProvider.getInstance().getUserRepository().followUsers(users)
    }

    suspend fun dispatchSingleDownloadStatus(info: IDownloadInfo?) {
        if (info == null) {
            return
        }
        // A null info is ignored; otherwise it takes the list path as a one-element list.
        dispatchDownloadStatus(listOf(info))
    }

    /**
     * Re-reads the live download state (reservation, purchase, price, follow) of one game that
     * was loaded earlier.
     */
    suspend fun syncDownloadInfo(info: IDownloadInfo?) {
        dispatchSingleDownloadStatus(info)
    }

    /**
     * Asks the server for the live state of every item with download info and writes it back
     * into the items, on the IO dispatcher. Items without download info are skipped.
     */
    suspend fun dispatchDownloadStatus(list: List<Any?>?) {
        // Returns before switching threads when the list is null or empty. Null entries are
        // filtered out, three empty lists are passed to the task, and the task also receives this
        // view model.
        if (list.isNullOrEmpty()) {
            return
        }
        withContext(Dispatchers.IO) {
            SyncGameActualStatusTask(list.filterNotNull(), arrayListOf(), arrayListOf(), arrayListOf(), this@AppViewModel).run()
        }
    }

    suspend fun syncFirmAttentionStatus(data: List<Any?>?) {
        if (!UserManager.getInstance().isLogin) return
        if (ListUtils.isEmpty(data)) return
        // Collects the userId of each item implementing IFirmAttentionStatus; items of any other
        // type are ignored. If no item qualifies, an empty id list is still requested.
        val attentionIds = arrayListOf<Long>()
        data?.forEach { if (it is IFirmAttentionStatus) attentionIds.add(it.userId) }
        val response = RepositoryProvider.getInstance().getFirmRepository().requestFirmAttentionStatus(attentionIds)
        val entity = ResponseUtils.getData(response) as List<FirmAttentionStatus>? ?: return
        // For each item, the first status whose firmId equals the item's user id is applied. For
        // example, items with ids 5 and 7 and statuses only for firmId 7: only item 7 changes, and
        // item 5 keeps its old status.
        data?.forEach { item ->
            if (item is IFirmAttentionStatus) {
                for (status in entity) {
                    if (item.getUserId() == status.firmId) {
                        item.setAttentionStatus(status.status)
                        break
                    }
                }
            }
        }
    }

    fun fetchDevices(action: ResponseCallback<BaseResp<ListResult<DeviceBean>>>) = viewModelScope.launch {
        // No dispatcher is given, so the request runs in viewModelScope's main context; the
        // returned Job lets the caller cancel it.
        val response = RepositoryProvider.getInstance().getUserRepository().getMyDevices()
        action.call(response)
    }

    /**
     * Reads the pasted token from the clipboard and, for a valid one, hands its dialog info to
     * the callback on the main thread.
     */
    fun fetchDialogInfo(action: ResponseCallback<DialogBean.DialogInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            tokenInfo(action)
        }
    }

    fun getSdkAuthInfo(appId: String, action: ResponseCallback<BaseResp<SdkAuthInfo>>) {
        viewModelScope.launch {
            // Same call as getLoginAuthToken.
            loginAuthToken(action, appId)
        }
    }

    /**
     * Turns auto download on Wi-Fi on (state 1) or off (0) for a reserved game.
     */
    fun submitAction(gameId: Long, state: Int, callback: ResponseCallback<BaseResp<Any>>?) {
        viewModelScope.launch {
            // The callback may be null; the task is run in viewModelScope's main context.
            AutoDownloadWifiSubscribeTask(callback, gameId, state).run()
        }
    }

    fun getSdkUserInfo(appId: String, action: ResponseCallback<BaseResp<SdkUserInfo>>) {
        viewModelScope.launch {
            userSdkToken(action, appId)
        }
    }

    fun verifySdk(appId: String, sign: String, action: ResponseCallback<BaseResp<SdkVerifyInfo>>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The coroutine stays on Dispatchers.IO, so the callback runs on an IO thread, not the
            // main one.
            val response = RepositoryProvider.getInstance().getUserRepository().verifySdkParam(appId, sign)
            action.call(response)
        }
    }

    fun setAutoUpdate(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // durationSwitch(enabled) runs on the IO dispatcher.
            durationSwitch(enabled)
        }
    }

    fun updateUserInfo() {
        // The login check runs on the caller's thread before anything is launched, so logged-out
        // calls start no coroutine.
        if (!UserManager.getInstance().isLogin) return
        viewModelScope.launch(Dispatchers.IO) {
            userInfo()
        }
    }

    /**
     * Cancels the appointments of the listed games (the subscribe tab's delete action).
     */
    fun fetchGamesByIds(packIds: List<Long>) {
        viewModelScope.launch(Dispatchers.IO) {
            CancelAppointmentGame(packIds.toMutableList()).invoke()
        }
    }

    fun releaseInterface() {
        // Runs synchronously on the caller's thread.
        GameUpgradeManager.getInstance().refresh()
    }

    fun callInterface() {
        viewModelScope.launch {
            // Both tasks start concurrently, and their results are never awaited. The outer launch
            // completes only when both finish, and an exception in one cancels the other.
            async { CallInterfaceRefresh(this@AppViewModel).invoke() }
            async { CallInterfaceReload(this@AppViewModel).invoke() }
        }
    }

    fun loadInitialData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Download records are loaded before installed records, one after the other in the
            // same IO coroutine.
            GameDownloadManager.getInstance().load()
            GameInstalledManager.getInstance().load()
        }
    }

    fun translateText(
        text: String,
        target: String,
        action: ResponseCallback<BaseResp<ListResult<String>>>
    ) = viewModelScope.launch {
        // Returns the Job so the caller can cancel the translation.
        TranslateTextTask(action, text, target).run()
    }

    /**
     * Reports an install-related step of a package (download added, finished, installed...) to
     * the server. Runs on the caller's thread; no coroutine is launched.
     */
    fun reportGameStatus(packageType: Int, downloadId: Long, packageName: String) {
        RepositoryProvider.getInstance().getFeedRepository().reportInstallPackage(packageType, downloadId, packageName)
    }

    /**
     * Loads the phone area codes into AppConfig; the callback gets true once they are there.
     */
    fun checkAccountState(action: ResponseCallback<Boolean>) = viewModelScope.launch {
        // Returns the Job; the area-code task does the loading and calls the callback.
        GetAreaCodeList(action).invoke()
    }

    /**
     * A deleted comment takes its saved draft with it.
     */
    fun onCommentDeleted(commentId: Long, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The draft is deleted on the IO dispatcher, without waiting for the caller.
            DeleteDraft(commentId, type).invoke()
        }
    }

    /**
     * Unlike getGameInfoById, this method calls the callback even when the game or its
     * downloadInfo is missing, passing null. The call happens on an IO thread.
     */
    fun fetchDownloadBean(packId: Long, subId: Int, action: ResponseCallback<DownloadBean?>) = viewModelScope.launch(Dispatchers.IO) {
        val bean = RepositoryProvider.getInstance().getFeedRepository()
            .getGameInfoById(packId, type = subId)?.downloadInfo
        action.call(bean)
    }

    companion object {

        /**
         * The upgrade list refresh that runs with the first requests of the main page.
         */
        @JvmStatic
        fun releaseModel(model: AppViewModel) {
            // Delegates to releaseInterface, which refreshes the upgrade list synchronously.
            model.releaseInterface()
        }

        /**
         * Applies the server's latest price for this game, and switches a reservable game that
         * the server now lists as released-to-follow to the follow status (104). When several
         * prices share the game id, the last one wins.
         */
        @JvmStatic
        fun applyDownloadStatus(model: AppViewModel, bean: DownloadBean?, priceList: List<PriceInfo?>?, toFollowIds: List<Long?>?) {
            if (bean == null) {
                return
            }
            // Matching uses bean.appId. For example, with appId 12 and prices for games 12 (A), 9
            // (B) and 12 (C), priceInfo ends as C. If toFollowIds contains 12, status becomes 104.
            // Null entries and null lists change nothing.
            val gameId = bean.appId
            priceList?.forEach { price ->
                if (price != null && gameId == price.gameId) {
                    bean.priceInfo = price
                }
            }
            toFollowIds?.forEach { id ->
                if (id != null && gameId == id) {
                    bean.status = 104
                }
            }
        }
    }
}
