package com.sellavo.play

import androidx.lifecycle.viewModelScope
import app.account.UserManager
import app.common.ResponseUtils
import app.mvvm.BaseViewModel2
import app.repository.GameRepository
import app.repository.RepositoryProvider
import com.sellavo.play.arch.dialog.LoadingDialog
import com.sellavo.play.arch.utils.ActivityCollector
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.BaseGameInfo
import com.sellavo.play.model.entity.DeviceBean
import com.sellavo.play.model.entity.DialogBean
import com.sellavo.play.model.entity.FirmAttentionStatus
import com.sellavo.play.model.entity.IFirmAttentionStatus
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
import app.network.ResponseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppViewModel : BaseViewModel2() {

    var loadingDialog: LoadingDialog? = null
        private set

    var paymentDialog: PaymentDialog? = null

    private var job: Job? = null

    fun loadGameDetail(gid: String) {
        // Only packages from the auto-download list that are currently paused are resumed. A null
        // status or list skips the start call.
        viewModelScope.launch {
            RepositoryProvider.getInstance().getFeedRepository()
                .getGamePackageStatus(gid)
                ?.autoDownloadInfoList?.run {
                    val packages = arrayListOf<Long>()
                    forEach { info ->
                        if (GameDownloadManager.getInstance().containsPause(info.packageId)) {
                            packages.add(info.packageId)
                        }
                    }
                    GameDownloadManager.getInstance().start(packages)
                }
        }
    }

    suspend fun checkComment(type: Int, gameId: Long, userId: Long, adviserId: Long): BaseResp<CheckResult>? {
        return RepositoryProvider.getInstance().getCommentRepository().checkComment(type, gameId, userId, adviserId)
    }

    fun initSdk() {
        viewModelScope.launch(Dispatchers.IO) {
            RepositoryProvider.getInstance().getUserRepository().logout()
        }
    }

    fun fetchGameById(gid: Long) {
        fetchGamesByIds(listOf(gid))
    }

    fun getGamePayInfo(gameId: Long, pageName: String) {
        // Only the latest request may open a dialog. An earlier fetch still in flight is
        // cancelled, and its loading dialog is dismissed below.
        job?.cancel()
        loadingDialog?.dismiss()
        // Non-cancelable, so the user can't dismiss it while the fetch runs. It is dismissed once
        // the fetch returns, whatever the result.
        loadingDialog = LoadingDialog().apply { setCancelable(false) }
        loadingDialog?.show()
        job = viewModelScope.launch {
            var payInfo: GamePayInfo? = null
            withContext(Dispatchers.IO) {
                payInfo = GameRepository.getGamePayInfo(gameId)
            }
            loadingDialog?.dismiss()
            // A null pay info, or a game that needs no payment, ends the request silently after
            // the loading dialog is gone.
            val info = payInfo ?: return@launch
            if (!info.isNeedPay) return@launch
            // A payment dialog that is still showing is kept when it already shows this exact pay
            // info. Otherwise it is cancelled and replaced, so at most one is shown.
            if (paymentDialog != null && paymentDialog?.isShowing == true) {
                // the same payment is already on screen
                if (info == paymentDialog?.payInfo) return@launch
                paymentDialog?.cancel()
            }
            paymentDialog = null
            paymentDialog =
                PaymentDialog(ActivityCollector.getInstance().topActivity, gameId, info)
            paymentDialog?.setPageName(pageName)
            paymentDialog?.show()
        }
    }

    fun appointmentBindPhone(gameId: Long, areaCode: String, phoneNum: String, smsCode: String, action: ResponseCallback<BaseResp<Any?>>): Job {
        // The Job is returned so the caller can cancel the request. The callback may receive null.
        return viewModelScope.launch {
            var result: BaseResp<Any?>? = null
            withContext(Dispatchers.IO){
                result = RepositoryProvider.getInstance().getFeedRepository().appointmentBindPhone(gameId, areaCode, phoneNum, smsCode)
            }
            action.onResult(result)
        }
    }

    fun addAppointmentGame(gameId: Long, bigDataInfo: BigDataInfo?) {
        viewModelScope.launch(Dispatchers.IO){
            RepositoryProvider.getInstance().getFeedRepository().addAppointmentGame(gameId, bigDataInfo)
        }
    }

    fun sendSmsCode(areaCode: String, phone: String, gameId: Long, action: ResponseCallback<BaseResp<Any?>>) {
        viewModelScope.launch {
            val baseResp = RepositoryProvider.getInstance().getFeedRepository().getAppointmentSmsCode(areaCode, phone, gameId)
            action.onResult(baseResp)
        }
    }

    fun updateGameStatus(gameId: Long, mode: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            RepositoryProvider.getInstance().getGameRepository().deleteDownloadConfig(gameId, mode)
        }
    }

    /**
     * Does nothing when logged out or when the list is null or empty.
     */
    suspend fun attentionUsers(users: List<UserItem>?) {
        if (!UserManager.getInstance().isLogin) return
        if (ListUtils.isEmpty(users)) return
        RepositoryProvider.getInstance().getUserRepository().followUsers(users)
    }

    fun refreshNotices() {
        viewModelScope.launch(Dispatchers.IO) {
            app.manager.NoticesManager.getInstance().refresh()
        }
    }

    suspend fun dispatchSingleDownloadStatus(info: IDownloadInfo?) {
        if (info == null) {
            return
        }
        dispatchDownloadStatus(listOf(info))
    }

    /**
     * Only IDownloadInfo items are sent to the follow-status request. Only DownloadBean items get
     * the price and order state applied back. Other types are skipped in both passes.
     */
    suspend fun dispatchDownloadStatus(list: List<Any?>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        val gameStatusId = arrayListOf<Long>()
        val packageStatusId = arrayListOf<Long>()
        val orderStatusId = arrayListOf<Long>()
        withContext(Dispatchers.IO) {
            list.forEach {
                if (it is IDownloadInfo) {
                    // Available or updatable entries are looked up by user game id. Any other
                    // status is looked up by download id, split by package type into game packages
                    // and everything else.
                    if (it.getStatus() == DownloadStatus.AVAILABLE.value
                        || it.getStatus() == DownloadStatus.UPDATABLE.value) {
                        gameStatusId.add(it.getUserGameId())
                    } else {
                        if (it.getPackageType() == IDownloadInfo.GAME_PACKAGE) {
                            packageStatusId.add(it.getDownloadId())
                        } else {
                            orderStatusId.add(it.getDownloadId())
                        }
                    }
                }
            }
            val followStatus = RepositoryProvider.getInstance().getFeedRepository().getFollowStatus(gameStatusId, packageStatusId, orderStatusId)
            // The beans are changed on the IO dispatcher, not on the main thread.
            list.forEach {
                if (it is DownloadBean) {
                    applyPriceAndStatus(it, followStatus.priceInfo, followStatus.orderStat)
                }
            }
        }
    }

    private fun applyPriceAndStatus(bean: DownloadBean?, priceList: List<PriceInfo?>?, orderState: List<Long?>?) {
        if (bean == null) {
            return
        }
        val gameId = bean.gameId
        if (!priceList.isNullOrEmpty()) {
            // The loop doesn't stop at a match, so when several prices share a game id, the last
            // one in the list wins.
            priceList.forEach { price ->
                if (price != null && gameId == price.gameId) {
                    bean.priceInfo = price
                }
            }
        }
        if (!orderState.isNullOrEmpty()) {
            orderState.forEach { state ->
                if (state != null && gameId == state) {
                    bean.status = 104
                }
            }
        }
    }

    /**
     * Does nothing when logged out or when data is empty. Items keep their current status if the
     * response carries no data.
     */
    suspend fun syncFirmAttentionStatus(data: List<Any?>?) {
        if (!UserManager.getInstance().isLogin) return
        if (ListUtils.isEmpty(data)) return
        val attentionIds = arrayListOf<Long>()
        // Ids are gathered from userId and later matched against firmId. Each item takes the first
        // status whose firmId equals its user id.
        data?.forEach { if (it is IFirmAttentionStatus) attentionIds.add(it.userId) }
        val response = RepositoryProvider.getInstance().getFirmRepository().requestFirmAttentionStatus(attentionIds)
        val entity = ResponseUtils.getData(response) as List<FirmAttentionStatus>? ?: return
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
        val response = RepositoryProvider.getInstance().getUserRepository().getMyDevices()
        action.onResult(response)
    }

    /**
     * This callback, like the others launched on Dispatchers.IO, runs on a background thread.
     * Callbacks from plain launch run on the main dispatcher.
     */
    fun fetchDialogInfo(action: ResponseCallback<DialogBean.DialogInfo?>) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = RepositoryProvider.getInstance().getTokenRepository().loadDialogAuthInfo()
            action.onResult(response)
        }
    }

    fun getSdkAuthInfo(appId: String, action: ResponseCallback<BaseResp<SdkAuthInfo>>) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = RepositoryProvider.getInstance().getTokenRepository().loadSdkAuthInfo(appId)
            action.onResult(response)
        }
    }

    fun submitAction(protocolIndex: Long, outAppId: Int, callback: ResponseCallback<BaseResp<Any?>>?) {
        viewModelScope.launch {
            val response = RepositoryProvider.getInstance().getTokenRepository().submitAction(protocolIndex, outAppId)
            callback?.onResult(response)
        }
    }

    fun getSdkUserInfo(appId: String, action: ResponseCallback<BaseResp<SdkUserInfo>>) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = RepositoryProvider.getInstance().getTokenRepository().loadUserSdkInfo(appId)
            action.onResult(response)
        }
    }

    fun verifySdk(appId: String, sign: String, action: ResponseCallback<BaseResp<SdkVerifyInfo>>) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = RepositoryProvider.getInstance().getUserRepository().verifySdkParam(appId, sign)
            action.onResult(response)
        }
    }

    fun setAutoUpdate(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            RepositoryProvider.getInstance().getTokenRepository().updateDurationSwitch(enabled)
        }
    }

    fun updateUserInfo() {
        // Login is checked when called, not when the request runs.
        if (!UserManager.getInstance().isLogin) return
        viewModelScope.launch(Dispatchers.IO) {
            RepositoryProvider.getInstance().getUserUpdate().requestUserInfo()
        }
    }

    fun fetchGamesByIds(packIds: List<Long>) {
        viewModelScope.launch(Dispatchers.IO) {
            RepositoryProvider.getInstance().getFeedRepository().loadCheckGames(packIds)
        }
    }

    private fun releaseInterface() {
        GameUpgradeManager.getInstance().refresh()
    }

    /**
     * Both requests run at once and are not awaited. Under structured concurrency, a failure in
     * either one cancels the other.
     */
    fun callInterface() {
        viewModelScope.launch {
            async { RepositoryProvider.getInstance().getNetworkRepository().initConfig() }
            async { RepositoryProvider.getInstance().getGameRepository().reload() }
        }
    }

    fun loadInitialData() {
        // Runs in order: downloads are loaded before installed games.
        viewModelScope.launch(Dispatchers.IO) {
            GameDownloadManager.getInstance().load()
            GameInstalledManager.getInstance().load()
        }
    }

    fun fetchGameList(action: ResponseCallback<List<BaseGameInfo>>) {

        viewModelScope.launch {
            val networkList = RepositoryProvider.getInstance().getFeedRepository().findUpdatableApps()
            // An empty network list keeps an existing cache and reports null instead of
            // overwriting it. With no cache yet, the empty list is stored.
            if (networkList.isEmpty() && GameUpgradeManager.networkCache != null) {
                action.onResult(null)
            } else {
                // The cache must be set before the refresh, and the refresh must run before
                // updatableApps is read, so the callback sees the new list.
                GameUpgradeManager.setNetworkCache(networkList)
                releaseInterface()
                action.onResult(GameUpgradeManager.getInstance().updatableApps)
            }
        }
    }

    fun translateText(
        text: String,
        target: String,
        action: ResponseCallback<BaseResp<ListResult<String>>>
    ) = viewModelScope.launch {
        val response =
            RepositoryProvider.getInstance().getFeedRepository().translateText(text, target)
        action.onResult(response)
    }

    /**
     * Runs on the caller's thread; no coroutine is launched.
     */
    fun removeDownloadTask(packageType: Int, downloadId: Long, packageName: String) {
        RepositoryProvider.getInstance().getFeedRepository().reportInstallPackage(packageType, downloadId, packageName)
    }

    fun checkAccountState(action: ResponseCallback<Boolean>) = viewModelScope.launch {
        val response = RepositoryProvider.getInstance().getFeedRepository().loadAreaCodeList()
        // A missing response body counts as not cancelled.
        val isCancel = response.data?.isCancel ?: false
        action.onResult(isCancel)
    }

    fun fetchDownloadBean(packId: Long, subId: Int, action: ResponseCallback<DownloadBean?>) = viewModelScope.launch(Dispatchers.IO) {
        val bean = RepositoryProvider.getInstance().getFeedRepository().getDownloadBean(packId, subId)
        action.onResult(bean)
    }
}
