/*
 * Wraps AppApi calls for the signed-in user's profile, follows, favorites, blacklist, orders,
 * devices, real-name checks and settings. Results come back either as BaseResp from the suspend
 * execute/execute2 helpers or as Flow<ApiResult> from requestFlow. Follow-list pages pass through
 * mergeFirmStatus, mergeGameStatus or mergeUserStatus, which ask the server for the current follow
 * state of the listed ids and write it onto the items in place before the page is logged and
 * emitted. Pages that hold games hand their lists to AppViewModel.dispatchDownloadStatus. Several
 * write actions toast the server message and post CollectState, RelationChangedEvent or TimedInfo
 * on the default EventBus, reading login state from UserManager and the session from AppConfig.
 */
package app.repository

import android.content.res.Configuration
import app.api.AppApi
import app.common.ResponseUtils
import app.common.UrlParamsBuilder
import app.common.ViewModelUtils
import user.UserManager
import com.sellavo.play.AppViewModel
import com.sellavo.play.arch.utils.ContextUtils
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.arch.utils.KVUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.AttentionGame
import com.sellavo.play.model.entity.BaseFirmInfo
import com.sellavo.play.model.entity.BaseGameInfo
import com.sellavo.play.model.entity.BooleanStatus
import com.sellavo.play.model.entity.CommonGameInfo
import com.sellavo.play.model.entity.UserItem
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.guessLike.GuessLikePageInfo
import com.sellavo.play.model.entity.home.user.HomeAboutInfo
import java.util.stream.Collectors
import kotlinx.coroutines.flow.Flow
import app.common.UrlBuilder
import com.sellavo.play.model.entity.GameInfo
import com.sellavo.play.model.entity.HomeUserRelation
import com.sellavo.play.model.entity.home.user.HomeInfo
import com.sellavo.play.model.entity.mycollection.MCGameInfo
import com.sellavo.play.model.entity.order.OrderInfo
import com.sellavo.play.model.entity.order.OrderPageInfo
import app.event.DurationSwitchEvent
import app.event.RelationChangedEvent
import event.TimedInfo
import android.os.Build
import org.greenrobot.eventbus.EventBus
import com.sellavo.play.GameUpgradeManager
import com.sellavo.play.model.entity.UserInfo
import com.hjq.toast.ToastUtils
import app.common.getData
import event.CollectState
import com.sellavo.play.AppConfig
import com.sellavo.play.arch.utils.FileUtils
import com.sellavo.play.model.entity.AccountSafeInfo
import com.sellavo.play.model.entity.BlackListPageInfo
import com.sellavo.play.model.entity.DeviceBean
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.order.ContactInfo
import com.sellavo.play.model.entity.settings.GeneralSettings
import com.sellavo.play.model.entity.user.SdkAuthInfo
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import com.sellavo.play.model.entity.mycollection.MCActionInfo
import com.sellavo.play.model.entity.settings.PrivacySetting
import com.sellavo.play.model.entity.user.RealNameInfo
import com.sellavo.play.model.entity.user.RealNameResult
import com.sellavo.play.model.entity.user.SdkUserInfo
import com.sellavo.play.model.entity.EditUserInfo
import com.sellavo.play.model.entity.settings.CloseAccount
import com.sellavo.play.model.entity.user.SdkVerifyInfo

/**
 * User data access for the app.
 */
class UserRepository(
    private val api: AppApi
) : BaseRepository() {
    /**
     * Fetches the follow state of all firms in one followRelation call and copies each returned
     * status onto the firm with the same firmId, mutating the passed items and returning the same
     * list. Empty input returns a new empty list without a request. A failed call or a null result
     * returns the list untouched, and firms missing from the reply keep their old isAttention.
     * Example: firms 5 and 7 with a reply holding only firm 7 as true end with 5 unchanged and 7
     * true.
     */
    private suspend fun mergeFirmStatus(firms: List<BaseFirmInfo>): List<BaseFirmInfo> {
        if (ListUtils.isEmpty(firms)) {
            return ArrayList()
        }
        // ListUtils.longListToStr joins the ids into one string, so a single request covers the
        // whole page.
        val fids = ListUtils.longListToStr(
            firms.stream().map { it.firmId }.collect(Collectors.toList())
        )
        val result = api.followRelation(fids)
        if (result.isSuccess()) {
            val statusList = result.result
            if (statusList != null) {
                // Matching is a nested scan of status count times firm count comparisons.
                // Duplicate firmIds in the page all receive the same status, and a repeated firmId
                // in the reply lets the later entry win.
                statusList.forEach { status ->
                    firms.forEach { firm ->
                        if (firm.firmId == status.firmId) {
                            firm.isAttention = status.status
                        }
                    }
                }
            }
        }
        return firms
    }

    /**
     * Same scheme as mergeFirmStatus, but for games: ids come from BaseGameInfo.getId, the reply
     * is matched on id, and isStatus is copied into isAttention in place. Empty input gives a new
     * empty list, and a failed reply leaves the games as they were.
     */
    private suspend fun mergeGameStatus(games: List<AttentionGame>): List<AttentionGame> {
        if (ListUtils.isEmpty(games)) {
            return ArrayList()
        }
        val gids = ListUtils.longListToStr(
            games.stream().map(BaseGameInfo::getId).collect(Collectors.toList())
        )
        val result = api.getGameFollowRelation(gids)
        if (result.isSuccess()) {
            val statusList = result.result
            if (statusList != null) {
                statusList.forEach { status ->
                    games.forEach { game ->
                        if (game.id == status.id) {
                            game.isAttention = status.isStatus
                        }
                    }
                }
            }
        }
        return games
    }

    /**
     * Returns true only for a logged-in user whose check reply is a non-empty list whose first
     * BooleanStatus is set. A logged-out user gets false without any request.
     */
    suspend fun getActionCollectStatus(huoDongId: Long): Boolean {
        val isLogin = UserManager.get().isLogin
        if (!isLogin) {
            return false
        }
        // Toast and dialog are both switched off by name for this check.
        val resp = execute(isToastError = false, isShowDialog = false) {
            getApi()
                .checkHuodongCollection(huoDongId.toString())
        }
        val result = ResponseUtils.getResult<List<BooleanStatus>>(resp)
        // Only the first entry decides the result. Any further entries in the list are ignored.
        return !ListUtils.isEmpty(result) && result!![0].isStatus
    }

    /**
     * Sends cursor and vuid as query parameters. Inside the flow it loads the fans page and, only
     * for a logged-in viewer, replaces its list with mergeUserStatus so each item's relation is
     * refreshed. The result is logged as JSON and then emitted.
     */
    fun getFansList(vuid: Long, cursor: String): Flow<ApiResult<PageInfo<UserItem>>> {
        val url = UrlParamsBuilder.create()
            .put("cursor", cursor)
            .put("vuid", vuid)
            .build()
        return requestFlow {
            val result = getApi().getOtherFansList(url)
            // A logged-out viewer skips the relation request and receives the page exactly as the
            // server sent it.
            if (result.isSuccess() && UserManager.get().isLogin) {
                val pageInfo = result.result
                if (pageInfo != null) {
                    val userItems = pageInfo.list
                    val list = mergeUserStatus(userItems)
                    pageInfo.list = list
                    result.result = pageInfo
                }
            }
            logger.info("粉丝列表：" + JsonUtils.object2json(result.result))
            result
        }
    }

    suspend fun getGuessGames(page: Int): BaseResp<GuessLikePageInfo<CommonGameInfo>> {
        // A stored app_theme_type of -1 means nothing was saved. In that case the system
        // night-mode bits decide: night mode yes sets theme to 2, and otherwise theme stays -1.
        var theme = KVUtils.get().getInt("app_theme_type", -1)
        if (theme == -1) {
            val resources = ContextUtils.getContext().resources
            val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            theme = if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                2
            } else {
                theme
            }
        }
        // theme2 is 0 only when theme is 2 and is 1 for every other value. For example, a saved 2
        // gives 0, and an unsaved theme in day mode (-1) gives 1.
        val theme2 = if (theme == 2) 0 else 1
        UrlParamsBuilder.create().put("page", page).build()
        val resp = execute {
                getApi().getLikeGames(page, theme2)
            }
        // When the page parses, its game list goes to dispatchDownloadStatus. The original resp is
        // returned whether or not it parsed.
        val result = ResponseUtils.getResult<GuessLikePageInfo<CommonGameInfo>>(resp)
        if (result != null) {
            val viewModel = ViewModelUtils.get(AppViewModel::class.java)
            viewModel.dispatchDownloadStatus(result.list)
        }
        return resp
    }

    /**
     * isCurrentUser picks the own-profile endpoint. Any other vuid is sent in a query to the
     * other-user endpoint.
     */
    suspend fun getHomeAbout(vuid: Long): BaseResp<HomeAboutInfo> {
        return if (UserManager.get().isCurrentUser(vuid)) {
            execute { getApi().getMyAbout() }
        } else {
            val url = UrlParamsBuilder.create().put("vuid", vuid).build()
            execute { getApi().getOtherAbout(url) }
        }
    }

    suspend fun getHomeDynamicData(targetUid: Long): HomeUserRelation? {
        // A logged-out user gets null without a request.
        if (!UserManager.get().isLogin()) return null
        // Both trailing execute flags are false. getData yields the relation, or null when the
        // response carries none.
        val baseResp = execute({ getApi().getUserRelation(targetUid) }, false, false)
        return ResponseUtils.getData(baseResp)
    }

    suspend fun getHomeGame(uid: Long, cursor: String?): BaseResp<PageInfo<GameInfo>> {
        // isSelf chooses the endpoint. The own list takes only the cursor, while another user's
        // list gets vuid and cursor in a UrlBuilder query, where cursor may be null.
        val baseResp =
            if (!UserManager.get().isSelf(uid)) {
                val params = UrlBuilder.create()
                    .put("vuid", uid)
                    .put("cursor", cursor)
                    .build()
                execute { getApi().getOtherGameList(params) }
            } else {
                execute { getApi().getMyGameList(cursor) }
            }
        // A parsed page's list is dispatched for download status before the unchanged response is
        // returned.
        ResponseUtils.getData(baseResp)?.run {
            ViewModelUtils.get(AppViewModel::class.java).dispatchDownloadStatus(list)
        }
        return baseResp
    }

    suspend fun getHomeHeadInfo(uid: Long): BaseResp<HomeInfo> {
        // Same split as getHomeAbout, but it decides with isSelf and builds the query with
        // UrlBuilder.
        return if (UserManager.get().isSelf(uid)) {
            execute { getApi().getMyHome() }
        } else {
            val params = UrlBuilder.create()
                .put("vuid", uid)
                .build()
            execute { getApi().getOtherHome(params) }
        }
    }

    suspend fun getMyCollectionGameList(cursor: String?): BaseResp<PageInfo<MCGameInfo>> {
        val baseResp = execute { getApi().getGameCollection(cursor) }
        // The list is dispatched only when non-empty, and the response is returned unchanged
        // either way.
        ResponseUtils.getData(baseResp)?.also {
            if (!ListUtils.isEmpty(it.list)) {
                ViewModelUtils.get(AppViewModel::class.java)
                    .dispatchDownloadStatus(it.list)
            }
        }
        return baseResp
    }

    suspend fun getOrderList(preview: String?): BaseResp<OrderPageInfo<OrderInfo>> {
        // Both trailing flags are true here, unlike most lookups in this class.
        val baseResp = execute({ getApi().getOrderList(preview) }, true, true)
        // A response without data is returned at once, so neither list is dispatched.
        val data = ResponseUtils.getData(baseResp) ?: return baseResp
        if (!ListUtils.isEmpty(data.list)) {
            ViewModelUtils.get(AppViewModel::class.java).dispatchDownloadStatus(data.list)
        }
        // The recommend list, when present and non-empty, is dispatched separately from the order
        // list.
        data.recommend?.run {
            if (list.isNotEmpty()) {
                ViewModelUtils.get(AppViewModel::class.java).dispatchDownloadStatus(list)
            }
        }
        return baseResp
    }

    /**
     * Loads the firms followed by vuid and then corrects each firm's isAttention for the current
     * viewer.
     */
    fun getTaAttentionFirmList(vuid: Long, cursor: String): Flow<ApiResult<PageInfo<BaseFirmInfo>>> {
        val cdn = UrlParamsBuilder.create()
            .put("cursor", cursor)
            .put("vuid", vuid)
            .build()
        return requestFlow {
            val resp = api.getFollowedFirms(cdn)
            // A logged-out viewer gets the server page unmerged.
            if (resp.isSuccess && UserManager.getInstance().isLogin()) {
                // apply swaps in the merged list and stores the same page object back into
                // resp.result.
                resp.result?.apply {
                    list = mergeFirmStatus(list)
                    resp.result = this
                }
            }
            logger.log("Ta的关注游戏列表校正数据：" + JsonUtils.object2json(resp.result))
            resp
        }
    }

    /**
     * Same flow as getTaAttentionFirmList, for games, using mergeGameStatus.
     */
    fun getTaAttentionGameList(vuid: Long, cursor: String): Flow<ApiResult<PageInfo<AttentionGame>>> {
        val cdn = UrlParamsBuilder.create()
            .put("cursor", cursor)
            .put("vuid", vuid)
            .build()
        return requestFlow {
            val resp = api.getOtherGameFollowList(cdn)
            if (resp.isSuccess && UserManager.getInstance().isLogin()) {
                resp.result?.apply {
                    list = mergeGameStatus(list)
                    resp.result = this
                }
            }
            logger.log("Ta的关注游戏列表校正数据：" + JsonUtils.object2json(resp.result))
            resp
        }
    }

    /**
     * Same flow for followed users, using mergeUserStatus to set each item's relation.
     */
    fun getTaAttentionUserList(vuid: Long, cursor: String): Flow<ApiResult<PageInfo<UserItem>>> {
        val cdn = UrlParamsBuilder.create()
            .put("cursor", cursor)
            .put("vuid", vuid)
            .build()
        return requestFlow {
            val resp = api.getOtherFollowList(cdn)
            if (resp.isSuccess && UserManager.getInstance().isLogin()) {
                resp.result?.apply {
                    list = mergeUserStatus(list)
                    resp.result = this
                }
            }
            logger.log("Ta的关注用户列表校正后的数据：" + JsonUtils.object2json(resp.result))
            resp
        }
    }

    /**
     * get user info
     */
    suspend fun getUserInfo(): UserInfo? {
        // A logged-out user gets null without a request.
        if (!UserManager.getInstance().isLogin()) return null
        val resp: BaseResp<UserInfo?> = execute2({ api.getUserInfo() }, false, false)
        // On a parsed reply, six fields are copied onto the cached UserManager user and persisted
        // with saveUserInfo. The fetched info is still returned when no cached user exists, and in
        // that case nothing is saved.
        return ResponseUtils.getResult(resp)?.also { info ->
            val currentUserInfo = UserManager.getInstance().getUserInfo()
            if (currentUserInfo != null) {
                currentUserInfo.nickname = info.nickname
                currentUserInfo.avatar = info.avatar
                currentUserInfo.age = info.age
                currentUserInfo.idCardStatus = info.idCardStatus
                currentUserInfo.idCardTimes = info.idCardTimes
                currentUserInfo.popcorn = info.popcorn
                UserManager.getInstance().saveUserInfo()
            }
        }
    }

    /**
     * Same in-place matching as the firm and game merges, keyed on userId and writing relation. It
     * is public and shared by getFansList and both user follow lists. Empty input returns a new
     * empty list without a request.
     */
    suspend fun mergeUserStatus(users: List<UserItem>): List<UserItem> {
        if (ListUtils.isEmpty(users)) return ArrayList()
        val userIds = ListUtils.longListToStr(users.map { it.userId })
        val result = api.getFollowRelations(userIds)
        if (result.isSuccess) {
            result.result?.forEach { status ->
                users.forEach { item ->
                    if (item.userId == status.userId) {
                        item.relation = status.status
                    }
                }
            }
        }
        return users
    }

    suspend fun onDurationSwitchAction(enabled: Boolean) {
        // Sends 1 for enabled and 0 otherwise, together with Build.MODEL.
        execute2({ api.bindDevice(if (enabled) 1 else 0, Build.MODEL) }).let {
            // Only a successful bind refreshes GameUpgradeManager and posts DurationSwitchEvent
            // carrying the requested value.
            if (it.isSuccess) {
                GameUpgradeManager.getInstance().refresh()
                EventBus.getDefault().post(DurationSwitchEvent(enabled))
            }
        }
    }

    suspend fun addBlackList(userId: Long) {
        // The server message is toasted whatever the outcome.
        execute2({ api.addBlacklist(userId) }).let { resp ->
            ToastUtils.show(resp.msg)
            // When the reply has data, TimedInfo gets its blackStatus and a RelationChangedEvent
            // with first argument 1 gets its attentionStatus.
            ResponseUtils.getResult(resp)?.let {
                EventBus.getDefault().post(TimedInfo(userId, it.blackStatus))
                EventBus.getDefault().post(RelationChangedEvent(1, userId, it.attentionStatus))
            }
        }
    }


    /**
     * 添加收藏
     */
    suspend fun addFavoriteGame(gameId: Long) {
        // The toast always shows. CollectState with first argument 1, the single id and true is
        // posted only on success.
        val resp = execute { api.addGameCollection(gameId) }
        ToastUtils.show(resp.msg)
        if (resp.isSuccess) EventBus.getDefault().post(CollectState(1, mutableListOf(gameId), true))
    }

    /**
     * 添加收藏
     */
    suspend fun addFavoriteAction(actionId: Long) {
        // Same as addFavoriteGame, but the event's first argument is 2.
        val resp = execute { api.addHuodongCollection(actionId) }
        ToastUtils.show(resp.msg)
        if (resp.isSuccess) EventBus.getDefault().post(CollectState(2, mutableListOf(actionId), true))
    }

    /**
     * 取消收藏
     */
    suspend fun cancelFavoriteAction(ids: MutableList<Long>) {
        // All ids go in one joined string. The same list object the caller passed is posted in the
        // event.
        val resp = execute { api.cancelHuodongCollection(ListUtils.longListToStr(ids)) }
        ToastUtils.show(resp.msg)
        if (resp.isSuccess) {
            EventBus.getDefault().post(CollectState(2, ids, false))
        }
    }

    /**
     * 关注游戏
     */
    suspend fun attentionGameAction(gameId: Long, isAll: Boolean) {
        // isAll true sends cancel and false sends add. The event carries !isAll, the state the
        // request aimed at, rather than a value read from the reply.
        val type = if (isAll) "cancel" else "add"
        val resp = execute {
            api.followGame(type, gameId)
        }
        // The toast and the event (first argument 2) appear only on success.
        if (resp.isSuccess) {
            ToastUtils.show(resp.msg)
            EventBus.getDefault().post(RelationChangedEvent(2, gameId, !isAll))
        }
    }

    /**
     * 添加或取消关注用户
     */
    suspend fun attentionUserAction(userId: Long, isAll: Boolean) {
        val status = if (isAll) "cancel" else "add"
        // Same cancel/add choice as attentionGameAction.
        val resp = execute { api.attentUser(status, userId) }
        // Unlike the game variant, the posted state is the status from the server data, and
        // nothing is toasted when the reply has no data.
        resp.getData()?.let {
            ToastUtils.show(resp.msg)
            EventBus.getDefault().post(RelationChangedEvent(1, userId, it.status))
        }
    }

    /**
     * 取消黑名单
     */
    suspend fun cancelBlackList(userId: Long) {
        // Mirrors addBlackList: the toast comes first, then both events are posted from the reply
        // data when present.
        val resp = execute { api.cancelBlacklist(userId) }
        ToastUtils.show(resp.msg)
        resp.getData()?.let {
            EventBus.getDefault().post(TimedInfo(userId, it.blackStatus))
            EventBus.getDefault().post(RelationChangedEvent(1, userId, it.attentionStatus))
        }
        return
    }


    suspend fun getAccountSafeInfo(): BaseResp<AccountSafeInfo> {
        // Uses execute's default flags.
        return execute({ api.getAccountSafeInfo() })
    }

    suspend fun getContact(): BaseResp<ContactInfo> {
        // getRefundRemind is called with both trailing flags false.
        return execute({
            api.getRefundRemind()
        }, false, false)
    }

    /**
     * 取消收藏游戏
     * @param gameIds 游戏 ID 列表
     */
    suspend fun cancelFavoriteGame(gameIds: List<Long>?) {
        val result = execute<Any>({
            // The ids are joined inside the request block, so the join runs as part of the
            // request.
            val ids = ListUtils.longListToStr(gameIds)
            api.cancelGameCollection(ids)
        })
        // The message is toasted even when the cancel fails.
        ToastUtils.show(result.msg)
        if (result.isSuccess) {
            // The event carries the same gameIds that were sent, or an empty list if null was
            // passed in.
            EventBus.getDefault().post(CollectState(1, gameIds.orEmpty(), false))
        }
    }

    /**
     * 设置头像
     * @param path 头像路径
     */
    fun editAvatar(path: String): Flow<ApiResult<Any?>?> {
        // The multipart form is assembled when the method is called, not when the flow is
        // collected. AppConfig.session is read at that moment into the cdn field, and the file
        // goes under avatar. The MIME type comes from FileUtils, with image/jpeg as the fallback.
        val file = File(path)
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("cdn", AppConfig.session)
        builder.addPart(
            MultipartBody.Part.createFormData(
                "avatar",
                file.name,
                RequestBody.create(
                    FileUtils.getFileMimeType(path, "image/jpeg").toMediaTypeOrNull(),
                    file
                )
            )
        )
        return requestFlow {
            // The builder is turned into a body inside the flow, so the file contents are read
            // only when the request is written.
            val body = builder.build()
            api.setAvatar(body)
        }
    }

    /**
     * Same form as editAvatar, except the file part is named bgimg and is sent to setBgimg.
     */
    fun editHomeImage(path: String): Flow<ApiResult<Any?>?> {
        val file = File(path)
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("cdn", AppConfig.session)
        builder.addPart(
            MultipartBody.Part.createFormData(
                "bgimg",
                file.name,
                RequestBody.create(
                    FileUtils.getFileMimeType(path, "image/jpeg").toMediaTypeOrNull(),
                    file
                )
            )
        )
        return requestFlow {
            val body = builder.build()
            api.setBgimg(body)
        }
    }

    suspend fun getLoginAuthToken(authCode: String?): BaseResp<SdkAuthInfo> {
        // Trades the auth code for SdkAuthInfo through getIapToken, with both trailing flags
        // false.
        return execute({ api.getIapToken(authCode) }, false, false)
    }

    /**
     * 我的关注厂商列表
     * @param cursor 分页参数
     */
    fun getMyAttentionFirmList(cursor: String): Flow<ApiResult<PageInfo<BaseFirmInfo>>> {
        // The current user's followed firms are merged on any successful page with no login check,
        // unlike the other-user lists.
        return requestFlow {
            val apiResult = api.getFollowedFirmsByCursor(cursor)
            if (apiResult.isSuccess()) {
                val page = apiResult.result
                if (page != null) {
                    val list = page.list
                    page.list = mergeFirmStatus(list)
                    apiResult.result = page
                }
            }
            logger.log(
                "我的关注游戏列表校正数据：" + JsonUtils.object2json(
                    apiResult.result
                )
            )
            apiResult
        }
    }

    suspend fun getBindedDeviceList(): BaseResp<ListResult<DeviceBean>> {
        // Only the first trailing flag is given, as false.
        return execute({
            api.getDeviceList()
        }, false)
    }

    suspend fun getBlackList(cursor: String?): BaseResp<BlackListPageInfo<UserInfo>> {
        // The cursor may be null. Both trailing flags are false.
        return execute({ api.getBlacklist(cursor) }, false, false)
    }

    fun getGeneralSettings(): Flow<ApiResult<GeneralSettings?>> {
        // Each collection of the returned flow issues its own request.
        return requestFlow { api.getGeneralSettings() }
    }


    /**
     * Returns the injected api. Members here call both api and getApi(), which are the same
     * instance.
     */
    fun getApi(): AppApi = api

    /**
     * Sends the token to getSdkToken with both trailing flags false.
     */
    suspend fun getUserSdkToken(token: String?): BaseResp<SdkUserInfo> =
        execute({ getApi().getSdkToken(token) }, false, false)

    /**
     * Declared as a getter, so each read builds a new flow.
     */
    val realNameInfo: Flow<ApiResult<RealNameInfo>> get() = requestFlow { getApi().getRealNameInfo() }

    /**
     * The session is read when the flow body runs and is sent with the name and id card.
     */
    fun realName(name: String, idCard: String): Flow<ApiResult<RealNameResult>> =
        requestFlow { getApi().submitRealName(name, idCard, AppConfig.session) }

    /**
     * token may be null and is forwarded unchanged with the other binding fields.
     */
    fun getPhoneCode(area: String, mobile: String, type: Int, uid: String, token: String?): Flow<ApiResult<Any>> = requestFlow {
        getApi().getBindCode(area, mobile, type, uid, token)
    }

    /**
     * Merging depends only on success, not on login state.
     */
    fun getMyAttentionGameList(cursor: String): Flow<ApiResult<PageInfo<AttentionGame>>> = requestFlow {
        var apiResult = getApi().getGameFollowList(cursor)
        // Only successful pages get their items corrected before being handed on
        if (apiResult.isSuccess) {
            apiResult.result?.apply {
                list = mergeGameStatus(list)
                apiResult.result = this
            }
        }
        logger.y("我的关注游戏列表校正数据：${JsonUtils.object2json(apiResult.result)}")
        apiResult
    }

    /**
     * Same shape as getMyAttentionGameList, using getFollowList and mergeUserStatus.
     */
    fun getMyAttentionUserList(cursor: String): Flow<ApiResult<PageInfo<UserItem>>> = requestFlow {
        var apiResult = getApi().getFollowList(cursor)
        // Only successful pages get their items corrected before being handed on
        if (apiResult.isSuccess) {
            apiResult.result?.apply {
                list = mergeUserStatus(list)
                apiResult.result = this
            }
        }
        logger.y("我的关注用户列表校正数据：${JsonUtils.object2json(apiResult.result)}")
        apiResult
    }

    /**
     * Each collection fetches the privacy settings again.
     */
    fun privacySettings(): Flow<ApiResult<PrivacySetting>> = requestFlow { getApi().getPrivacySettings() }

    /**
     * The nickname is sent with AppConfig.session using execute's default flags.
     */
    suspend fun modifyUserNick(nick: String?): BaseResp<Any> =
        execute({ getApi().setNickname(nick, AppConfig.session) })

    /**
     * orderId and reason are both forwarded as given, and either may be null.
     */
    suspend fun refund(orderId: String?, reason: String?): BaseResp<Any> =
        execute({ getApi().addRefund(orderId, reason) })

    /**
     * 获取订单的详情
     */
    suspend fun getOrderDetail(orderId: String?): BaseResp<OrderInfo> =
        execute({ getApi().getOrderDetail(orderId) }, true, false)

    /**
     * collectionId is passed straight to getHuodongCollection with default flags.
     */
    suspend fun getMyCollectionActionList(
        collectionId: String?
    ): BaseResp<PageInfo<MCActionInfo>> = execute({ getApi().getHuodongCollection(collectionId) })

    // Wraps the user settings, account and refund requests.

    suspend fun refundDetail(orderId: String?): BaseResp<OrderInfo> = execute2 {
        // The body lambda is the only argument, so execute2 runs with its defaults.
        api.getRefundOrderInfo(orderId)
    }

    /**
     * appId and ticket are forwarded to authGame with both trailing flags false.
     */
    suspend fun sdkVerify(appId: String?, ticket: String?): BaseResp<SdkVerifyInfo> =
        execute2({
            api.authGame(appId, ticket)
        }, false, false)

    /**
     * All six values go to verifyBindCode in the same order, and captcha may be null.
     */
    fun bindPhone(
        area: String,
        mobile: String,
        code: String,
        type: Int,
        uid: String,
        captcha: String?
    ): Flow<ApiResult<Any?>> = requestFlow {
        api.verifyBindCode(area, mobile, code, type, uid, captcha)
    }

    suspend fun setRegion(region: Int): BaseResp<Any?> = execute2 {
        // The region number is forwarded without checks.
        api.setRegion(region)
    }

    fun switchSettings(switchKey: Int, switchVal: Int): Flow<ApiResult<Any?>> = requestFlow {
        // Key and value are forwarded as given.
        api.setSwitch(switchKey, switchVal)
    }

    /**
     * isVerified becomes 1 or 0, and autoToast is switched off by name.
     */
    suspend fun unbindDevice(gid: String?, isVerified: Boolean): BaseResp<Any?> = execute2({
        api.unbindDevice(gid, if (isVerified) 1 else 0)
    }, autoToast = false)

    /**
     * Calls unbindAccount with execute2's defaults.
     */
    suspend fun unbindPhone(): BaseResp<Any?> = execute2 {
        api.unbindAccount()
    }

    /**
     * refundId may be null and is forwarded to deleteRefund.
     */
    suspend fun cancelRefund(refundId: String?): BaseResp<Any?> = execute2 {
        api.deleteRefund(refundId)
    }

    /**
     * The email goes straight to requestCloseAccount, and the reply may carry a null CloseAccount.
     */
    fun closeAccount(email: String): Flow<ApiResult<CloseAccount?>> = requestFlow {
        api.requestCloseAccount(email)
    }

    /**
     * Removes a game from the home list with autoToast off.
     */
    suspend fun deleteHomeGame(gid: Long): BaseResp<Any?> = execute2({
        api.removeMyGame(gid)
    }, autoToast = false)

    /**
     * The birthday string may be null and is forwarded unchanged.
     */
    suspend fun editBirthday(birthday: String?): Flow<ApiResult<Any?>> = requestFlow {
        api.setBirthday(birthday)
    }

    /**
     * The sex code is forwarded as given.
     */
    fun editSex(sex: Int): Flow<ApiResult<Any?>> = requestFlow {
        api.setSex(sex)
    }

    fun editSignature(signature: String): Flow<ApiResult<Any?>> = requestFlow {
        // AppConfig.session is read at each call and sent with the signature.
        api.setSignature(signature, AppConfig.session)
    }

    /**
     * Fetches the editable profile fields, which may be null.
     */
    fun editUserInfo(): Flow<ApiResult<EditUserInfo?>> = requestFlow {
        api.getEditUserInfo()
    }

    // The members below carry the names callers use; each joins the request of the same role
    // above.

    suspend fun getCollectGameList(cursor: String?): BaseResp<PageInfo<MCGameInfo>> =
        getMyCollectionGameList(cursor)

    /**
     * Delegates fully, including the toast and the CollectState event.
     */
    suspend fun deleteCollectGames(gameIds: List<Long>?) = cancelFavoriteGame(gameIds)

    /**
     * Returns the same response as getBindedDeviceList.
     */
    suspend fun getMyDevices(): BaseResp<ListResult<DeviceBean>> = getBindedDeviceList()

    /**
     * sign is passed as sdkVerify's ticket.
     */
    suspend fun verifySdkParam(appId: String?, sign: String?): BaseResp<SdkVerifyInfo> =
        sdkVerify(appId, sign)

    /**
     * The form is built at this call, as in editAvatar.
     */
    fun uploadAvatar(path: String): Flow<ApiResult<Any?>?> = editAvatar(path)

    /**
     * The form is built at this call, as in editHomeImage.
     */
    fun uploadHomeImage(path: String): Flow<ApiResult<Any?>?> = editHomeImage(path)

    /**
     * Ends the session on the server; the reply is not shown to the user.
     */
    suspend fun logout(): BaseResp<Any> = execute({ api.logout() }, false, false)

    /**
     * Follows each user in turn without toasts; every accepted follow posts its relation event.
     */
    suspend fun followUsers(users: List<UserItem>?) {
        // A null list does nothing. Each user costs one request, made one after another in list
        // order.
        users?.forEach { user ->
            val resp = execute({ api.attentUser("add", user.userId) }, false, false)
            // Only replies that carry data post an event, and the event holds the server status.
            resp.getData()?.let {
                EventBus.getDefault().post(RelationChangedEvent(1, user.userId, it.status))
            }
        }
    }
}
