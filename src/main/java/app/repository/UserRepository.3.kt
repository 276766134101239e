package app.repository

import app.api.AppApi
import app.common.ResponseUtils
import app.common.UrlParamsBuilder
import app.event.DurationSwitchEvent
import app.event.RelationChangedEvent
import app.event.TimedInfo
import app.manager.UserManager
import android.os.Build
import org.greenrobot.eventbus.EventBus
import com.sellavo.play.GameUpgradeManager
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.AttentionGame
import com.sellavo.play.model.entity.BaseFirmInfo
import com.sellavo.play.model.entity.UserInfo
import com.sellavo.play.model.entity.UserItem
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.PageInfo
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.flow.Flow

class UserRepository : BaseRepository() {
    val api = requestApi<AppApi>()

    fun getTaAttentionFirmList(vuid: Long, cursor: String): Flow<ApiResult<PageInfo<BaseFirmInfo>>> {
        val cdn = UrlParamsBuilder.create()
            .put("cursor", cursor)
            .put("vuid", vuid)
            .build()
        return requestFlow {
            val resp = api.getFollowedFirms(cdn)
            // Relations are merged only for a logged-in viewer and a successful page. Otherwise
            // the page is passed on as the server sent it.
            if (resp.isSuccess && UserManager.getInstance().isLogin()) {
                resp.result?.apply {
                    list = mergeFirmStatus(list)
                    resp.result = this
                }
            }
            logger.log("Ta的关注游戏列表校正数据：" + JsonUtils.object2json(resp.result))
            resp
        }
    }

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
        // When logged out, returns null without making a request.
        if (!UserManager.getInstance().isLogin()) return null
        val resp: BaseResp<UserInfo> = execute2({ api.getUserInfo() }, false, false)
        // Only these six fields are copied into the cached user before it is saved, so other
        // cached fields keep their values. With no cached user, the fetched info is still returned
        // but nothing is saved.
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
     * Writes each matching relation onto the given items in place and returns the same list. An
     * empty input returns a new empty list without a request. If the relation request fails, the
     * items keep the relation they arrived with.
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
        // The switch is sent as 1 or 0. The upgrade refresh and the event happen only after the
        // server accepts it.
        execute2({ api.bindDevice(if (enabled) 1 else 0, Build.MODEL) }).let {
            if (it.isSuccess) {
                GameUpgradeManager.getInstance().refresh()
                EventBus.getDefault().post(DurationSwitchEvent(enabled))
            }
        }
    }

    suspend fun addBlackList(userId: Long) {
        execute2({ api.addBlacklist(userId) }).let { resp ->
            ToastUtils.show(resp.msg)
            // Events are posted only when the response carries a result.
            ResponseUtils.getResult(resp)?.let {
                EventBus.getDefault().post(TimedInfo(userId, it.blackStatus))
                EventBus.getDefault().post(RelationChangedEvent(1, userId, resp.result.attentionStatus))
            }
        }
    }
}
