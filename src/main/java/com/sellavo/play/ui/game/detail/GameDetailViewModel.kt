/*
 * Loads and holds the data behind a game detail screen and keeps the user's collect flag, shared
 * record and visit history in step with it. lazyLoad picks one of two loading paths. Both fetch
 * the base detail, its extension data, the first comment page and a status payload, then merge
 * them into gameDetailInfo through bindDetailData. The coroutine path awaits parallel async calls.
 * The callback path counts finished requests in completedCount and binds once the count reaches 4.
 * gameId is read at call time by the record lookup, the requests and the visit record, so it is
 * set through setGameId before onCreate and lazyLoad run.
 */
package com.sellavo.play.ui.game.detail

import user.UserManager
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.api.CommentApi
import app.api.GameApi
import com.sellavo.play.arch.mvvm.viewmodel.LifecycleViewModel
import com.sellavo.play.arch.utils.ContextUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.arch.utils.PhoneUtils
import com.sellavo.play.arch.utils.TimeUtils
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.comment.GameCommentListBean
import com.sellavo.play.model.entity.download.GameActualStatus
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo
import com.sellavo.play.model.entity.gamedetail.detail.GameDetailExtInfo
import com.sellavo.play.model.entity.gamedetail.detail.GameDetailStatus
import com.sellavo.play.security.Token
import com.sellavo.play.ui.game.detail.info.bigevent.GameEventDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.m4399.download.DownloadManager
import app.common.AppPackageUtils
import app.common.ResponseUtils
import app.common.UrlParamsBuilder
import app.lifecycle.event.SingleLiveEvent
import app.history.TaskEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.AppLogManager
import app.network.NetworkManager
import app.network.RequestSigner
import app.network.ServerConfig
import okhttp3.FormBody
import app.repository.CommentRepository
import app.repository.DatabaseRepository
import app.repository.GameRepository
import app.repository.UserActionRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import store.GameStateStore
import app.http.HttpUtils
import app.http.TaskRunner
import java.util.concurrent.atomic.AtomicInteger

class GameDetailViewModel(
    private val gameRepository: GameRepository,
    private val databaseRepository: DatabaseRepository,
    private val commentRepository: CommentRepository,
    private val statisticsRepository: UserActionRepository,
) : LifecycleViewModel() {

    /**
     * Assigned only in bindDetailData, so reading it before a successful load throws;
     * getDetailInfoOrNull is the guarded accessor, while updateDynamicData reads it directly.
     */
    lateinit var gameDetailInfo: GameDetailInfo
    private var gameId = 0L

    /**
     * Filled from the database by queryGameRecord on the IO dispatcher; stays null until that
     * finishes or when no record exists.
     */
    private var gameRecord: TaskEntry? = null
    /**
     * Taken from the bound detail's downloadInfo; downloading caches the DownloadManager answer
     * and is only recomputed by bindDetailData and refreshDownloadState.
     */
    private var packageName = ""
    private var downloading = false
    /**
     * Not read or written by any method of this class.
     */
    var isBigEventShown: Boolean = false
    /**
     * Set when loading starts; used only to print the elapsed time in debug builds.
     */
    private var requestStartTime: Long = 0

    val detailLoaded: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val eventLoaded: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val collectState: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Counts finished requests on the callback path; incrementAndGet hands out each value once
     * across callback threads, so only one callback can see 4 and trigger onAllDataLoaded.
     */
    private val completedCount = AtomicInteger(0)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        queryGameRecord()
    }

    override fun lazyLoad() {
        // Android 7.1.2 on a model name containing the given text uses the callback-based path;
        // every other device uses the coroutine path.
        if ("7.1.2" == Build.VERSION.RELEASE && Build.MODEL.contains("vivo X9")) {
            requestDetailLegacy()
        } else {
            requestDetail()
        }
        statisticsRepository.unmute(gameId)

        // 浏览记录
        val gameVisitChecked = TimeUtils.getCurrentTimesTamp()
        // The visit is stored with the current timestamp converted through toLong, alongside the
        // loading requests rather than after them.
        databaseRepository.saveAccessRecord(
            gameId, gameVisitChecked.toLong(),
            1, null
        )
    }

    fun getDetailInfoOrNull(): GameDetailInfo? {
        return if (::gameDetailInfo.isInitialized) gameDetailInfo else null
    }

    fun isGameRecordShared(): Boolean {
        // A missing record counts as not shared.
        return gameRecord?.isActive() ?: false
    }

    fun getGameRecord(): TaskEntry? {
        return gameRecord
    }

    fun setGameRecord(gameRecord: TaskEntry?) {
        this.gameRecord = gameRecord
    }

    fun getGameId(): Long {
        return gameId
    }

    fun setGameId(gameId: Long) {
        this.gameId = gameId
    }

    fun refreshDownloadState() {
        downloading = DownloadManager.getInstance().isDownloading(packageName)
    }

    fun isDownloading(): Boolean = downloading

    fun updateDynamicData(typeId: Int) {
        // With typeId 1 the status is refetched on IO and replaces the bound one. Any other value
        // only changes local state and pushes the detail to GameStateStore. Both branches clear
        // isCollect and post true on collectState.
        if (typeId == 1) {
            viewModelScope.launch(Dispatchers.IO) {
                val gameDetailStatus = gameRepository.getGameDetailStatusInfo(gameId)
                gameDetailInfo.gameDetailStatus = gameDetailStatus
                gameDetailInfo.isCollect = false
                collectState.postValue(true)
            }
        } else {
            gameDetailInfo.isCollect = false
            GameStateStore.update(gameDetailInfo)
            collectState.postValue(true)
        }
    }

    fun setGameRecordShared() {
        viewModelScope.launch(Dispatchers.IO) {
            // A new entry with state 1 is created when none was loaded, otherwise the loaded
            // entry's state is set to 1; either way the entry is saved.
            if (gameRecord == null) {
                gameRecord = TaskEntry(gameId, 1, "")
            } else {
                gameRecord?.state = 1
            }
            databaseRepository.saveGameRecord(gameRecord!!)
        }
    }

    fun requestBigEventFirstPage() {
        viewModelScope.launch {
            // Each emission is handled separately: a failure shows its msg, a null result is
            // ignored, and an empty list shows nothing. Otherwise the dialog gets the list plus
            // hasNext and cursor so it can page further.
            gameRepository.getGameEventList(gameId, "0").collect {
                if (it.isSuccess) {
                    val result = it.result ?: return@collect
                    if (!ListUtils.isEmpty(result.list)) {
                        val eventData = GameEventDialog()
                        eventData.setData(gameId, result.list, result.isHasNext, result.cursor)
                        eventData.show()
                    }
                } else {
                    ToastUtils.show(it.msg)
                }
            }

        }
    }

    private fun queryGameRecord() {
        viewModelScope.launch(Dispatchers.IO) {
            gameRecord = databaseRepository.getRecordById(gameId)
        }
    }

    /**
     * Callers must pass a non-null detail, which both load paths check first. The extra data is
     * attached to it in place, and it becomes gameDetailInfo.
     */
    private fun bindDetailData(
        detail: GameDetailInfo?,
        detailExt: GameDetailExtInfo?,
        comment: GameCommentListBean?,
        detailStatus: GameDetailStatus?,
        actualStatus: GameActualStatus?
    ) {
        gameDetailInfo = detail!!
        detail.downloadInfo?.let { downloadInfo ->
            packageName = downloadInfo.packageName
            downloading = DownloadManager.getInstance().isDownloading(packageName)
            // The dynamic status only takes effect when the detail has downloadInfo. Example: a
            // priceInfoList of two entries sets priceInfo to the first. A toFollowIds list whose
            // first element equals gameId sets status 104, while one where gameId only appears
            // later leaves status unchanged.
            actualStatus?.let { actualStatus ->
                actualStatus.priceInfoList?.let {
                    if (it.isNotEmpty()) downloadInfo.priceInfo = it[0]
                }
                actualStatus.toFollowIds?.let {
                    if (it.isNotEmpty() && it[0] == gameId)
                        downloadInfo.status = 104
                }
            }
        }
        detail.extInfo = detailExt
        detail.commentInfo = comment
        // The comment bean is tagged with the detail's own gameId rather than the requested one.
        comment?.gameId = detail.gameId
        if (UserManager.getInstance().isLogin) {
            // The status is fetched even when logged out, but only bound for a logged-in user.
            detail.gameDetailStatus = detailStatus
            // The detail itself is fetched without login; the user's collect state is in the status.
            detailStatus?.let { detail.isCollect = it.isCollect }
        }
    }

    private fun requestDetail() {
        showLoading()
        // All five requests are started before any await, so they overlap, and total time is
        // roughly that of the slowest one.
        viewModelScope.launch(Dispatchers.IO) {
            requestStartTime = System.currentTimeMillis()
            val detailDeferred = async(Dispatchers.IO) { gameRepository.getGameDetail(gameId) }
            val detailExtDeferred = async(Dispatchers.IO) { gameRepository.getGameDetailExt(gameId) }
            val commentDeferred = async(Dispatchers.IO) {
                commentRepository.getGameDetailCommentFirstPageList(gameId)
            }
            val detailStatusDeferred = async(Dispatchers.IO) { gameRepository.getGameDetailStatusInfo(gameId) }
            val actualStatusDeferred = async(Dispatchers.IO) {
                gameRepository.getGameDetailDynamicInfoInNotLogin(gameId)
            }
            val detail = detailDeferred.await()
            // The raw response is logged before the check, so both successful and failed detail
            // loads reach the page log.
            postResponseError(detail, detail.error)
            val detailRespbean = ResponseUtils.getResult(detail)
            // Only the base detail decides between error and content; the other four results go to
            // bindDetailData unchecked, so a failed extra request just leaves its part empty.
            if (detail.error != null || detailRespbean == null) {
                withContext(Dispatchers.Main) { showError() }
                return@launch
            }
            val detailExt = detailExtDeferred.await()
            val comment = commentDeferred.await()
            val detailStatus = detailStatusDeferred.await()
            val actualStatus = actualStatusDeferred.await()
            bindDetailData(detailRespbean, detailExt, comment, detailStatus, actualStatus)
            if (AppPackageUtils.isDebugMode()) {
                tag.w("接口响应时间：" + (System.currentTimeMillis() - requestStartTime) + "毫秒")
                ToastUtils.show("接口响应时间：" + (System.currentTimeMillis() - requestStartTime) + "毫秒")
            }
            // setValue and the content state switch are done on the main dispatcher.
            withContext(Dispatchers.Main) {
                detailLoaded.setValue(true)
                showContent()
            }
        }
    }

    /**
     * Same data as requestDetail, but every request is enqueued with its own callback and shares
     * the local vars. The callback that brings completedCount to 4 passes the values gathered so
     * far.
     */
    private fun requestDetailLegacy() {
        showLoading()
        requestStartTime = System.currentTimeMillis()
        var detail: GameDetailInfo? = null
        var detailExt: GameDetailExtInfo? = null
        var comment: GameCommentListBean? = null
        var detailStatus: GameDetailStatus? = null
        var actualStatus: GameActualStatus? = null
        // 四个接口并行请求，全部返回后才取消loading
        val apiService =
            NetworkManager.getInstance().getApiService()
        val build = UrlParamsBuilder.get().build()
        apiService.getGameDetailInfoCall(gameId, build).enqueue(object : Callback<BaseResp<GameDetailInfo>> {
            // A detail failure shows the error state and logs the throwable through
            // postResponseError with no response.
            override fun onFailure(call: Call<BaseResp<GameDetailInfo>>, t: Throwable) {
                showError()
                postResponseError(null, t)
            }

            override fun onResponse(
                call: Call<BaseResp<GameDetailInfo>>,
                response: Response<BaseResp<GameDetailInfo>>
            ) {
                val respon = response.body()
                postResponseError(respon, respon?.error)
                detail = ResponseUtils.getResult(respon)
                if (completedCount.incrementAndGet() == 4)
                    onAllDataLoaded(detail, detailExt, comment, detailStatus, actualStatus)
            }
        })

        val extApiService =
            NetworkManager.getInstance().getApiService()
        val extBuild = UrlParamsBuilder.get().build()
        extApiService.getGameDetailExtCall(gameId, extBuild).enqueue(object : Callback<BaseResp<GameDetailExtInfo>> {
            override fun onFailure(call: Call<BaseResp<GameDetailExtInfo>>, t: Throwable) {
                if (completedCount.incrementAndGet() == 4)
                    onAllDataLoaded(detail, detailExt, comment, detailStatus, actualStatus)
            }

            override fun onResponse(
                call: Call<BaseResp<GameDetailExtInfo>>,
                response: Response<BaseResp<GameDetailExtInfo>>
            ) {
                // A missing body or failed result leaves detailExt null; the request is still
                // counted.
                detailExt = ResponseUtils.getResult(response.body())
                if (completedCount.incrementAndGet() == 4)
                    onAllDataLoaded(detail, detailExt, comment, detailStatus, actualStatus)
            }
        })

        val commentApiService =
            NetworkManager.getInstance().getApiService()
        // The comment request is built directly against the API, with the device model and OS
        // version added as call arguments.
        val phoneModel = AppPackageUtils.getPhoneModel()
        val osVersionName = PhoneUtils.getOSVersionName()
        commentApiService.getCommentListCall(
            1, gameId, "0",
            "0", 0, "default",
            3, null, phoneModel, osVersionName
        ).enqueue(object : Callback<BaseResp<GameCommentListBean>> {
            override fun onFailure(call: Call<BaseResp<GameCommentListBean>>, t: Throwable) {
                if (completedCount.incrementAndGet() == 4)
                    onAllDataLoaded(detail, detailExt, comment, detailStatus, actualStatus)
            }

            override fun onResponse(
                call: Call<BaseResp<GameCommentListBean>>,
                response: Response<BaseResp<GameCommentListBean>>
            ) {
                comment = ResponseUtils.getResult(response.body())
                if (completedCount.incrementAndGet() == 4)
                    onAllDataLoaded(detail, detailExt, comment, detailStatus, actualStatus)
            }
        })

        // Logged in, the status request is a hand-built form POST. gid is added to the common
        // params, then a sign is computed over all keys and values and put into the same map, so
        // it is sent as a field too. Null values are skipped when the form body is filled.
        if (UserManager.getInstance().isLogin) {
            val map = RequestSigner.buildCommonParams(true)
            map["gid"] = gameId.toString()
            val context = ContextUtils.getContext()
            map["sign"] = Token.getDS(context, map.keys.toTypedArray<String>(), map.values.toTypedArray<String>())
            val formBody = FormBody.Builder()
            for (key in map.keys) {
                val param = map[key]
                if (param != null) {
                    formBody.add(key, param)
                }
            }
            HttpUtils.post(ServerConfig.appHost + "/index.php?m=game&c=gameApi&a=getDetailStatus", formBody.build(), object : okhttp3.Callback {
                override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
                    if (completedCount.incrementAndGet() == 4)
                        onAllDataLoaded(detail, detailExt, comment, detailStatus, actualStatus)
                }

                override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                    val string = response.body?.string()
                    detailStatus = string?.let {
                        // The TypeToken keeps the generic BaseResp type for Gson. A parse failure
                        // is caught by runCatching, which leaves detailStatus null while the
                        // request still counts.
                        val typeToken = object : TypeToken<BaseResp<GameDetailStatus>>() {}.type
                        runCatching { ResponseUtils.getResult(Gson().fromJson<BaseResp<GameDetailStatus>>(string, typeToken)) }.getOrNull()
                    }
                    if (completedCount.incrementAndGet() == 4)
                        onAllDataLoaded(detail, detailExt, comment, detailStatus, actualStatus)
                }
            })
        } else {
            // Logged out, the dynamic status call is used instead, with gameId passed for both
            // parameters; either branch contributes exactly one count.
            NetworkManager.getInstance().getApiService().getGamesStatusCall(gameId.toString(), gameId.toString()).enqueue(object : Callback<BaseResp<GameActualStatus>> {
                override fun onFailure(call: Call<BaseResp<GameActualStatus>>, t: Throwable) {
                    if (completedCount.incrementAndGet() == 4)
                        onAllDataLoaded(detail, detailExt, comment, detailStatus, actualStatus)
                }

                override fun onResponse(
                    call: Call<BaseResp<GameActualStatus>>,
                    response: Response<BaseResp<GameActualStatus>>
                ) {
                    actualStatus = ResponseUtils.getResult(response.body())
                    if (completedCount.incrementAndGet() == 4)
                        onAllDataLoaded(detail, detailExt, comment, detailStatus, actualStatus)
                }
            })
        }
    }

    private fun onAllDataLoaded(
        detail: GameDetailInfo?, detailExt: GameDetailExtInfo?,
        comment: GameCommentListBean?, detailStatus: GameDetailStatus?, actualStatus: GameActualStatus?
    ) {
        // Rechecks the count before binding. A null detail after all four requests shows the error
        // state and nothing is bound.
        if (completedCount.get() == 4 ) {
            if (detail == null) {
                showError()
                return
            }
            bindDetailData(detail, detailExt, comment, detailStatus, actualStatus)
            if (AppPackageUtils.isDebugMode()) {
                tag.w("接口响应时间：" + (System.currentTimeMillis() - requestStartTime) + "毫秒")
                ToastUtils.show("vivo接口响应时间：" + (System.currentTimeMillis() - requestStartTime) + "毫秒")
            }
            // postValue is used because this runs from whichever request callback finished last,
            // not necessarily on the main thread.
            detailLoaded.postValue(true)
            showContent()
        }
    }

    /**
     * Runs on TaskRunner so logging stays off the caller's thread. A response without error is
     * logged as is. With only a throwable, a BaseResp is built carrying it and a GameDetailInfo
     * holding just gameId, so the log entry still names the game; e.g. onFailure passing null and
     * t takes this branch. With neither, nothing is logged.
     */
    private fun postResponseError(detail: BaseResp<GameDetailInfo>?, e: Throwable?) {
        TaskRunner.execute {
            if (detail != null && detail.error == null) {
                AppLogManager.getInstance().logPage("/game-GameDetail-DetailInfo-", detail)
            } else if (e != null) {
                val respon: BaseResp<GameDetailInfo> = BaseResp<GameDetailInfo>()
                respon.error = e
                val gameDetailInfo = GameDetailInfo()
                gameDetailInfo.gameId = gameId
                respon.result = gameDetailInfo
                AppLogManager.getInstance().logPage("/game-GameDetail-DetailInfo-", respon)
            }
        }
    }
}
