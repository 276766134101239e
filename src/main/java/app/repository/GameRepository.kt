/*
 * Gathers the game-related AppApi calls behind suspend functions and Flows. These cover game
 * detail, info lookups by id or package, event and update-log pages, appointments, installed-app
 * reporting and update checks, play counts and auto-download settings. Most calls go through
 * BaseRepository's execute and are then unwrapped to their payload, or to null. Paged feeds use
 * requestFlow instead. Game lists are handed to AppViewModel.dispatchDownloadStatus before they
 * are returned, unless dispatching is turned off. Appointment changes are posted both on RxBus
 * under "tag.game.appointment" and on the default EventBus.
 */
package app.repository

import android.os.Build
import android.text.TextUtils
import android.util.Log
import app.api.AppApi
import app.common.AppPackageUtils
import app.common.GameInfoTexts
import app.common.PlayTimeUtils
import app.common.UrlParamsBuilder
import app.common.ViewModelUtils
import app.common.unwrap
import app.event.AppointmentChangedEvent
import app.event.BigDataDownloadEvent
import app.http.TaskRunner
import app.language.LanguageHelper
import app.mygame.installed.InstalledFragment
import user.UserManager
import com.sellavo.play.AppViewModel
import com.sellavo.play.GameUpgradeManager
import com.sellavo.play.arch.utils.ContextUtils
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.GameListResponse
import com.sellavo.play.model.entity.BaseGameInfo
import com.sellavo.play.model.entity.DurationInfo
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.bigdata.BigDataInfo
import com.sellavo.play.model.entity.download.GameActualStatus
import com.sellavo.play.model.entity.gamedetail.GameDetailInfo
import com.sellavo.play.model.entity.gamedetail.GameUrge
import com.sellavo.play.model.entity.gamedetail.detail.CateRelateGame
import com.sellavo.play.model.entity.gamedetail.detail.GameDetailExtInfo
import com.sellavo.play.model.entity.gamedetail.detail.GameDetailStatus
import com.sellavo.play.model.entity.gamedetail.detail.GameEvent
import com.sellavo.play.model.entity.gamedetail.detail.GameHistory
import com.sellavo.play.model.entity.miniGame.zenvaRio.MiniCheckPlay
import com.sellavo.play.model.entity.mygame.ItemSubscribeBean
import com.sellavo.play.model.entity.mygame.installed.ItemInstalledGameBean
import com.hjq.toast.ToastUtils
import com.m4399.framework.rxbus.RxBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import org.greenrobot.eventbus.EventBus
import push.PushHelper

class GameRepository(val service: AppApi) : BaseRepository() {

    suspend fun getGameDetail(id: Long): BaseResp<GameDetailInfo> {
        return execute {
            val params = UrlParamsBuilder.get()
                    .build()
            service.getGameDetailInfo(id, params)
        }
    }

    /**
     * Unlike getGameDetail, this calls the service directly without execute and returns the raw
     * ApiResult.
     */
    suspend fun getGameDetailWithCdn(id: Long): ApiResult<GameDetailInfo> {
        val params = UrlParamsBuilder.get().build()
        return service.getGameDetailInfo(id, params)
    }

    /**
     * 获取游戏详情所使用的类型推荐
     */
    suspend fun getGameDetailLike(id: Long, head: Int): List<CateRelateGame>? {
        // The payload is unwrapped to its list, so a failed request returns null.
        val list = execute {
            service.getSimilarGames(id, head)
        }.unwrap()?.list
        if (!list.isNullOrEmpty()) {
            // Only a non-empty list is dispatched.
            ViewModelUtils.get(AppViewModel::class.java).dispatchDownloadStatus(list)
        }
        return list
    }

    /**
     * 获取游戏状态信息（游戏详情页）
     *
     * @param id 游戏id
     */
    suspend fun getGameDetailStatusInfo(id: Long): GameDetailStatus? {
        // Returns null for logged-out users without making a request.
        if (!UserManager.getInstance().isLogin) {
            return null
        }
        return execute {
            service.getGameDetailStatus(id)
        }.unwrap()
    }

    fun getGameEventList(id: Long, cursor: String): Flow<ApiResult<PageInfo<GameEvent>>> {
        val params = UrlParamsBuilder.get().put("cursor", cursor).build()
        // This is a cursor-paged feed; callers pass the cursor of the previous page.
        return requestFlow {
            service.getGameEvents(id, params)
        }
    }

    /**
     * 游戏通用信息请求
     *
     * @param id     游戏id
     * @param fields 需要的字段
     */
    suspend fun getGameInfoById(
            id: Long,
            fields: List<String> = GameInfoTexts.getCommonFieldKeys(),
            type: Int,
            dispatch: Boolean = true
    ): GameInfo? {
        val response = getGameListByIds(mutableListOf(id), fields, type, dispatch)
        // Wraps the single id in a list. Returns the first game, or null when the lookup failed or
        // came back empty.
        return if (response.isNullOrEmpty()) null else response[0]
    }

    fun getGameInfoByPackage(packages: MutableList<String>): Flow<ApiResult<ListResult<GameInfo>>> {
        // Package names and the common field keys are each joined into one string for the request.
        val fields = ListUtils.stringListToStr(GameInfoTexts.getCommonFieldKeys())
        return requestFlow {
            service.getGamesByPackage(
                    ListUtils.stringListToStr(packages),
                    fields
            )
        }
    }
    /**
     * 游戏通用信息请求
     *
     * @param ids     游戏ids
     * @param fields  需要的字段
     * @param dispatch 是否矫正状态
     */
    private suspend fun getGameInfoListByIds(
            ids: List<Long>,
            fields: List<String> = GameInfoTexts.getCommonFieldKeys(),
            type: Int,
            dispatch: Boolean = true
    ): BaseResp<ListResult<GameInfo>> {
        // All ids and fields are sent in one request. The type value is forwarded to getGamesData
        // as is.
        val parse = execute(
                {
                    service.getGamesData(
                            ListUtils.longListToStr(ids),
                            ListUtils.stringListToStr(fields),
                            type
                    )
                },
                false,
                false,
        )
        // Dispatch runs only when it is requested and a result exists. The response is returned
        // either way.
        if (dispatch && parse.result != null) {
            val appViewModel = ViewModelUtils.get(AppViewModel::class.java)
            appViewModel.dispatchDownloadStatus(parse.result.list)
        }
        return parse
    }

    /**
     * 游戏通用信息请求
     *
     * @param ids     游戏ids
     * @param fields  需要的字段
     */
    suspend fun getGameListByIds(
            ids: MutableList<Long>,
            fields: List<String> = GameInfoTexts.getCommonFieldKeys(),
            type: Int,
            dispatch: Boolean = true
    ): List<GameInfo>? {
        // The same lookup, unwrapped to the bare list; it is null when the request fails.
        return getGameInfoListByIds(ids, fields, type, dispatch).unwrap()?.list
    }

    fun getGameUpdateLogs(id: Long, cursor: String): Flow<ApiResult<PageInfo<GameHistory>>> {
        val params = UrlParamsBuilder.get().put("cursor", cursor).build()
        return requestFlow {
            service.getGameAppLogs(id, params)
        }
    }

    /**
     * 游戏安装上报：获取更新列表
     *
     * @param type        上报类型
     * @param updateTasks 更新任务
     * @param force       是否强制获取游戏列表，true 数据为空也会有返回
     */
    private suspend fun getInstalledAction(
            type: Int, updateTasks: String?, force: Boolean
    ): BaseResp<GameListResponse> {
        // Each installed package becomes
        // name|versionCode|versionName|firstInstallTime|lastUpdateTime|foregroundTime, and entries
        // are joined by commas. For example, package a.b with version code 3, version name 1.0,
        // install times 100 and 200 and foreground time 5 gives a.b|3|1.0|100|200|5.
        val items = StringBuilder()
        val packages = AppPackageUtils.getInstalledPackages()
        val size = packages.size
        // No packages marks the upgrade manager as pending. Unless force is set, it also returns a
        // locally built BaseResp with code 10000 and sends nothing. With force set, the request
        // still goes out with an empty package string.
        if (size <= 0) {
            GameUpgradeManager.getInstance().setPending(true)
            if (!force) {
                val response = BaseResp<GameListResponse>()
                response.code = 10000
                return response
            }
        } else {
            for (i in 0 until size) {
                if (i != 0) {
                    items.append(",")
                }
                val info = packages[i]
                val item = StringBuilder()
                item.append(info.packageName)
                item.append("|")
                // From API 28 the long version code is used; older systems use the int
                // versionCode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    item.append(info.longVersionCode)
                } else {
                    item.append(info.versionCode)
                }
                items.append(item.append("|")
                        .append(info.versionName)
                        .append("|")
                        .append(info.firstInstallTime)
                        .append("|")
                        .append(info.lastUpdateTime)
                        .append("|")
                        .append(PlayTimeUtils.getForegroundTime(info.packageName))
                        .toString())
            }
        }
        var content = items.toString()
        // An empty field between two pipes becomes the literal text null, so a|3||100 is sent as
        // a|3|null|100.
        if (!TextUtils.isEmpty(content) && content.contains("||")) {
            content = content.replace("||", "|null|")
        }

        var clientId = PushHelper.getClientId(ContextUtils.getContext())
        var time = 1
        // wait for the push client id, retrying up to 10 times
        while (clientId.isNullOrEmpty() && time <= 10) {
            delay(1000L)
            clientId = PushHelper.getClientId(ContextUtils.getContext())
            if (AppPackageUtils.isDebugMode()) {
                Log.e("SellaVo", "更新接口获取推送cid重试第${time}次, clientId=$clientId")
            }
            time += 1
        }
        // If the id is still missing after the retries, a null id is sent as an empty string.
        if (clientId == null) clientId = ""
        // The stored played_mini_ids value is sent with the report as the mini parameter.
        val playedMiniIds = KVUtils.get().getString("played_mini_ids")
        return execute(
            {
                val params = UrlParamsBuilder.get()
                    .put("packages", content)
                    .put("cid", clientId)
                    .put("update_tasks", updateTasks)
                    .build()
                // The report type goes into installedAction's versionCode parameter and
                // updateTasks into its versionName parameter. There they become type and version,
                // and force becomes flag 1 or 0.
                installedAction(content, clientId, type, updateTasks, force, playedMiniIds)
            },
            false,
            false
        )
    }

    /**
     * 获取已安装的应用列表
     *
     */
    suspend fun getInstalledList(): BaseResp<ListResult<ItemInstalledGameBean>> {
        // Uses a shorter format than getInstalledAction:
        // name|versionCode|versionName|firstInstallTime|lastUpdateTime. It always uses the int
        // versionCode and has no foreground time.
        val items = StringBuilder()
        val packages = AppPackageUtils.getInstalledPackages()
        val size = packages.size
        if (size <= 0) {
            // An empty package list sets InstalledFragment.pendingReload, and the request below is
            // still sent with an empty string.
            InstalledFragment.pendingReload = true
        } else {
            for (i in 0 until size) {
                if (i != 0) {
                    items.append(",")
                }
                val info = packages[i]
                var packageName = info.packageName
                // Occurrences of .kbinstaller are removed from a name ending in that suffix, so
                // com.x.kbinstaller is reported as com.x.
                if (packageName.endsWith(".kbinstaller")) {
                    packageName = packageName.replace(".kbinstaller", "")
                }
                items.append(packageName)
                    .append("|")
                    .append(info.versionCode)
                    .append("|")
                    .append(info.versionName)
                    .append("|")
                    .append(info.firstInstallTime)
                    .append("|")
                    .append(info.lastUpdateTime)
            }
        }
        return execute {
            service.getInstalledGames(items.toString())
        }
    }

    /**
     * 检查防沉迷弹窗
     *
     */
    suspend fun getMiniCheckPlay(): MiniCheckPlay? {
        return execute {
            service.getMiniCheckPlay()
        }.unwrap()
    }

    /**
     * 获取更新列表
     *
     * @param type        上报类型
     * @param updateTasks 更新任务
     */
    suspend fun getUpgradeGameList(type: Int, updateTasks: String?): BaseResp<GameListResponse> {
        // force is false here, so an empty package list returns the local code-10000 response
        // without a request.
        val response =
                getInstalledAction(
                        type,
                        updateTasks,
                        false
                )
        // A response without payload is returned as is. Otherwise its downloads are dispatched
        // before the same response is returned.
        val data = response.unwrap() ?: return response
        ViewModelUtils.get(AppViewModel::class.java).dispatchDownloadStatus(data.downloads)
        return response
    }

    /**
     * 获取更新列表
     *
     */
    suspend fun syncInstalledAction() {
        // Runs only for logged-in users. It reports with type 0, empty update tasks and force set,
        // and discards the result.
        if (!UserManager.getInstance().isLogin) {
            return
        }
        getInstalledAction(
                0,
                "",
                true
        )
    }

    /**
     * 同步游戏的实际状态-未登录
     */
    suspend fun syncGameInfoInNotLogin(rebateIds: List<Long>, dlIds: List<Long>): GameActualStatus? {
        // The rebate ids and download ids are joined separately and sent as two parameters.
        return execute(
            {
                service.getGamesStatusByIds(
                        ListUtils.longListToStr(rebateIds),
                        ListUtils.longListToStr(dlIds),
                )
            },
            false,
            false
        ).unwrap()
    }

    /**
     * 添加预约
     *
     * @param id 游戏id
     * @param downloadBean 大数据埋点
     */
    suspend fun addAppointmentGame(id: Long, downloadBean: BigDataInfo) {
        val language = LanguageHelper.getInstance().getSavedLanguageType()
        val locale = LanguageHelper.getInstance().systemLocale.toString()
        val cid = PushHelper.getClientId(ContextUtils.getContext())
        // isCN is 1 only when the saved language type is 0, and 0 for any other value. The push
        // client id is read once, without the waiting loop used in getInstalledAction.
        var isCN = 0
        if (language == 0) {
            isCN = 1
        }
        val response = execute {
            service.addAppointment(id, cid, isCN, locale)
        }
        // The toast needs a successful response. The events also need a non-null payload, which is
        // passed into AppointmentChangedEvent.
        if (response.isSuccess()) {
            ToastUtils.show(response.msg)
            val data = response.unwrap()
            if (data != null) {
                val event = AppointmentChangedEvent(id, data)
                RxBus.get().post("tag.game.appointment", event)
                EventBus.getDefault().post(event)
                // The analytics event carries code 11 and the caller's downloadBean.
                EventBus.getDefault().post(BigDataDownloadEvent(11, downloadBean))
            }
        }
    }

    /**
     * 取消预约
     */
    suspend fun cancelAppointmentGame(ids: MutableList<Long>) {
        // An empty id list makes no request.
        if (ListUtils.isEmpty(ids)) {
            return
        }
        // A single id is sent as plain text; several are comma-joined, so [5, 7] becomes "5,7".
        val gameIds = if (ids.size == 1) {
            ids[0].toString()
        } else {
            val result = StringBuilder()
            ids.forEachIndexed { index, id ->
                if (index != 0) {
                    result.append(",")
                }
                result.append(id)
            }
            result.toString()
        }
        val response = execute {
            service.deleteAppointments(gameIds)
        }
        if (response.isSuccess()) {
            ToastUtils.show(response.msg)
            // The event carries all cancelled ids and false. It is posted on both buses after any
            // successful response, without checking the payload.
            val event = AppointmentChangedEvent(ids, false)
            RxBus.get().post("tag.game.appointment", event)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * 过滤游戏是否开过播放器
     * */
    fun filterPlayRecord(ids: MutableList<Long>): Flow<ApiResult<ListResult<GameInfo>>> {
        val gids = ListUtils.longListToStr(ids)
        val fields = ListUtils.stringListToStr(GameInfoTexts.getCommonFieldKeys())
        // Requests type 3 with the common fields and, unlike getGameInfoListByIds, does no
        // download-status dispatch.
        return requestFlow {
            service.getGamesData(
                    gids,
                    fields,
                    3
            )
        }
    }

    /**
     * 游戏详情页的辅助信息
     */
    suspend fun getGameDetailDynamic(id: Long): ApiResult<GameDetailExtInfo> {
        // This version calls the service directly and returns the raw ApiResult. getGameDetailExt
        // below wraps the same call in execute and unwraps it.
        val params = UrlParamsBuilder.get().build()
        return service.getGameDetailExt(id, params)
    }

    /**
     * 获取游戏状态信息
     *
     * @param id 游戏id
     */
    suspend fun getGameCommentDetailGameInfo(id: Long): BaseResp<GameInfo> {
        // Looks up a single game with type 5, using the default fields and dispatching.
        val response = getGameInfoListByIds(
                mutableListOf(id),
                type = 5
        )
        val data = response.unwrap()
        val result = BaseResp<GameInfo>()
        // The code and error are copied so callers can tell failure from success. The result stays
        // null when the list is missing or empty.
        result.code = response.code
        result.error = response.error
        if (data != null && !data.list.isNullOrEmpty()) {
            result.result = data.list[0]
        }
        return result
    }

    /**
     * 同步游戏的实际状态-未登录
     */
    suspend fun getGameDetailDynamicInfoInNotLogin(id: Long): GameActualStatus? {
        // The same id string fills both the rebate and download positions.
        val ids = id.toString()
        return execute(
            {
                service.getGamesStatusByIds(ids, ids)
            },
            false,
            false
        ).unwrap()
    }

    /**
     * 游戏详情页的辅助信息
     */
    suspend fun getGameDetailExt(id: Long): GameDetailExtInfo? {
        return execute {
            val params = UrlParamsBuilder.get().build()
            service.getGameDetailExt(id, params)
        }.unwrap()
    }

    /**
     * 获取用户预约游戏列表
     * @param limit   每次请求数量
     * @param cursor  请求起始位置
     */
    suspend fun getUserAppointmentGameList(
            limit: Int,
            cursor: String
    ): BaseResp<PageInfo<ItemSubscribeBean>> {
        return execute {
            service.getMyAppointments(limit, cursor)
        }
    }

    /**
     * 游戏开发计数-最近游玩
     * @param gameId 游戏id
     */
    suspend fun latelyPlay(gameId: Long) {
        // A fire-and-forget count; the response is ignored.
        execute(
            {
                service.countGamePlay(gameId)
            },
            false,
            false
        )
    }

    /**
     * 设置游戏wifi下自动下载
     * @param gameId 游戏Id
     */
    suspend fun setAutoDownloadWifiSubscribe(gameId: Long, value: Int): BaseResp<Any> {
        return execute(
            {
                service.setAutoDown(gameId, value)
            },
            false,
            false
        )
    }

    /**
     * 同步游戏的实际状态
     * @param yuYueIds 预约id
     * @param rebateIds 返利折扣ids
     * @param dlIds 可以下载的id
     */
    suspend fun syncGameActualStatus(
            yuYueIds: MutableList<Long>,
            rebateIds: MutableList<Long>,
            dlIds: MutableList<Long>
    ): BaseResp<GameActualStatus> {
        return execute(
            {
                service.getGameStatus(
                        ListUtils.longListToStr(yuYueIds),
                        ListUtils.longListToStr(rebateIds),
                        ListUtils.longListToStr(dlIds))
            },
            false,
            false
        )
    }

    /**
     * 通过验证码添加预约
     * @param gameId 游戏ID
     * @param mobile 手机号
     * @param smsCode 验证码
     * @param iso 手机区号
     */
    suspend fun appointmentBindPhone(
            gameId: Long,
            mobile: String,
            smsCode: String,
            iso: String
    ): BaseResp<Any> {
        return execute {
            service.addAppointmentMobile(gameId, iso, mobile, smsCode)
        }
    }

    /**
     * 微端下载完成通知自动销毁
     * @param packageName app包名
     */
    suspend fun autoDownloaded(packageName: String): BaseResp<Any> {
        return execute(
            {
                service.setAutoDownloaded(packageName)
            },
            false,
            false
        )
    }

    /**
     * 检查催更状态
     * @param gameId 游戏ID
     * @param versionId 版本ID
     */
    fun checkGameUrge(gameId: Long, versionId: Long): Flow<ApiResult<GameUrge>> {
        return requestFlow {
            service.checkGameRemind(gameId, versionId)
        }
    }

    /**
     * 微端下载完成进行后台apk包安装上报接口
     *
     * @param type        上报类型
     * @param gameId      游戏id
     * @param packageName app包名
     */
    fun reportInstallPackage(type: Int, gameId: Long, packageName: String) {
        // The blocking call runs on TaskRunner and its response is discarded.
        TaskRunner.execute {
            service.reportDownload(type, gameId, packageName).execute()
        }
    }

    /**
     * 添加催更
     * @param gameId 游戏ID
     * @param versionName 版本名
     * @param versionId 版本ID
     * @param content 催更内容
     */
    fun gameUrge(
        gameId: Long,
        versionName: String,
        versionId: Long,
        content: String,
    ): Flow<ApiResult<Any>> {
        return requestFlow {
            service.addGameRemind(gameId, versionName, versionId, content)
        }
    }

    /**
     * 游戏通用信息请求（type=2）
     *
     * @param ids 游戏ids
     */
    suspend fun getGameInfoListResp(ids: List<Long>): BaseResp<ListResult<GameInfo>> {
        // Type 2 with the default common fields and dispatching on.
        return getGameInfoListByIds(ids, type = 2)
    }

    /**
     * 发送预约短信验证码
     * @param iso 手机区号 如+86
     * @param mobile 手机号码
     * @param gameId 游戏id
     */
    suspend fun getAppointmentSmsCode(
            iso: String,
            mobile: String,
            gameId: Long
    ): BaseResp<Any> {
        return execute {
            service.sendAppointmentSms(iso, mobile, gameId)
        }
    }

    /**
     * 获取自动订阅列表
     */
    suspend fun getAutoDownloadSubscribe(): BaseResp<ListResult<BaseGameInfo>> {
        return execute(
            {
                service.getNeedDownloadGames()
            },
            false,
            false
        )
    }

    /**
     * 获取时长信息
     * @param id 游戏id
     */
    suspend fun getDuration(id: Long): BaseResp<DurationInfo> {
        return execute(
            {
                service.getGameDuration(id)
            },
            false,
            false
        )
    }

    /**
     * The parameter names do not match the values callers pass. versionCode receives the report
     * type and is sent as type, and versionName receives the update tasks and is sent as version.
     */
    private suspend fun installedAction(
        appId: String,
        clientId: String,
        versionCode: Int,
        versionName: String?,
        includeForce: Boolean,
        miniIds: String,
    ): BaseResp<GameListResponse> =
        service.checkGameUpdate(
            pgs = appId,
            cid = clientId,
            type = versionCode,
            version = versionName,
            flag = if (includeForce) {
                1
            } else {
                0
            },
            mini = miniIds,
        )

    // The members below carry the names callers use; each joins the request of the same role
    // above.

    suspend fun getGameInfoListWithDefaults(ids: List<Long>): BaseResp<ListResult<GameInfo>> =
        getGameInfoListResp(ids)

    /**
     * The page argument is forwarded as the limit of getUserAppointmentGameList.
     */
    suspend fun getSubscribeList(page: Int, cursor: String): BaseResp<PageInfo<ItemSubscribeBean>> =
        getUserAppointmentGameList(page, cursor)
}
