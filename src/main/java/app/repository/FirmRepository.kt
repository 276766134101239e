/*
 * Wraps the firm endpoints of AppApi: following and unfollowing a firm, reading follow status, and
 * loading a firm's home info, fan list and game list. Fan pages come back as a Flow. When the user
 * is logged in, mergeUserStatus makes a second follow-relations request and copies each returned
 * status onto the matching UserItem. Game pages pass their list to
 * AppViewModel.dispatchDownloadStatus before the response is returned. A successful follow or
 * unfollow posts a RelationChangedEvent on the default EventBus, carrying the firm id and the new
 * followed state.
 */
package app.repository

import app.api.AppApi
import app.common.ResponseUtils
import app.common.UrlParamsBuilder
import app.common.ViewModelUtils
import app.event.RelationChangedEvent
import user.UserManager
import org.greenrobot.eventbus.EventBus
import com.sellavo.play.AppViewModel
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.arch.utils.ListUtils
import com.sellavo.play.model.entity.BaseUserInfo
import com.sellavo.play.model.entity.CommonGameInfo
import com.sellavo.play.model.entity.FirmAttentionStatus
import com.sellavo.play.model.entity.UserItem
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.home.firm.FirmHomeInfo
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.flow.Flow
import java.util.stream.Collectors

/**
 * Each call goes through BaseRepository's execute or requestFlow, except the follow-relations
 * lookup in mergeUserStatus, which calls the service directly.
 */
class FirmRepository(val service: AppApi) : BaseRepository() {
    /**
     * 根据关注关系合并用户
     * @param userItems 用户列表
     */
    private suspend fun mergeUserStatus(userItems: List<UserItem>): List<UserItem> {
        // An empty input returns a fresh empty list without making the relations request.
        if (ListUtils.isEmpty(userItems)) {
            return arrayListOf()
        }
        // All user ids are joined into one string, so one request covers the whole page.
        val ids = userItems.stream().map(BaseUserInfo::getUserId).collect(Collectors.toList())
        val userIds = ListUtils.longListToStr(ids)
        val resp = service.getFollowRelations(userIds)
        // On a failed response or a null result, the items come back with their relation left as
        // it was.
        if (resp.isSuccess) {
            val statusList = resp.result
            statusList?.let {
                // Items are updated in place and the same list is returned. Each status is
                // compared against every item, so duplicate user ids all receive the status.
                for (status in statusList) {
                    for (userItem in userItems) {
                        if (userItem.userId == status.userId) {
                            userItem.relation = status.status
                        }
                    }
                }
            }
        }
        return userItems
    }

    /**
     * 关注或取消关注厂商
     * @param firmId   厂商Id
     * @param isCancel true 取消关注，false，关注
     */
    suspend fun attentionFirmAction(firmId: Long, isCancel: Boolean) {
        // The action string sent to the service is "cancel" when unfollowing and "add" when
        // following.
        val action =
            if (isCancel) "cancel" else "add"
        val baseResp = execute({ service.followFirm(action, firmId) })
        if (baseResp.isSuccess) {
            ToastUtils.show(baseResp.msg)
            // The last argument is the new followed state, true after a follow. The event is
            // posted only after a successful response, together with the server's message as a
            // toast.
            EventBus.getDefault()
                .post(RelationChangedEvent(4, firmId, !isCancel))
        }
    }

    /**
     * 获取厂商关注状态
     * @param firmId 厂商Id
     */
    suspend fun getFirmAttentionStatus(firmId: Long): Boolean {
        // The single firm id is wrapped in a list so it can reuse the batch status request.
        val userIds = mutableListOf(firmId)
        val resp = requestFirmAttentionStatus(userIds)
        ResponseUtils.getData(resp)?.run {
            // Only the first entry is read. A null entry or a null status yields false, and so
            // does a missing payload.
            return this[0]?.status ?: false
        }
        return false
    }

    /**
     * 请求关注状态
     * @param userIds 用户Id列表
     */
    suspend fun requestFirmAttentionStatus(userIds: List<Long>): BaseResp<List<FirmAttentionStatus>> =
        if (!UserManager.getInstance().isLogin) {
            // When nobody is logged in, an empty BaseResp is returned and no request is made.
            BaseResp()
        } else {
            execute({
                val ids: String = ListUtils.longListToStr(userIds)
                service.followRelation(ids)
            }, false, false)
        }

    /**
     * 获取厂商粉丝列表
     * @param cfrId  FirmID
     * @param cursor 游标
     */
    fun getFirmFansList(cfrId: Long, cursor: String): Flow<ApiResult<PageInfo<UserItem>>> {
        // The cursor and the firm id, sent as cid, are the only query parameters.
        val params = UrlParamsBuilder.create()
            .put("cursor", cursor)
            .put("cid", cfrId)
            .build()
        return requestFlow {
            val res = service.getFirmFans(params)
            // Relations are merged only when the response succeeded and a user is logged in, so
            // logged-out users receive the page as sent by the server.
            if (res.isSuccess && UserManager.getInstance().isLogin) {
                res.result?.let { pageInfo ->
                    pageInfo.list = mergeUserStatus(pageInfo.list)
                    res.result = pageInfo
                }
            }
            // The result is serialized to JSON for the log whether or not the merge ran.
            logger.info("粉丝列表：${JsonUtils.object2json(res.result)}")
            res
        }
    }

    /**
     * 获取厂商主页信息
     * @param firmId FirmID
     */
    suspend fun getFirmInfo(firmId: Long): BaseResp<FirmHomeInfo> {
        val params = UrlParamsBuilder.create()
            .build()
        // The params object is built empty and passed along with the firm id.
        return execute({ service.getFirmHome(firmId, params) })
    }

    /**
     * 获取厂商的游戏列表
     *
     * @param firmId 厂商Id
     * @param page 页号码
     * @param sort 排序
     */
    suspend fun getUnderGames(
        firmId: Long,
        page: Int,
        sort: Int
    ): BaseResp<PageInfo<CommonGameInfo>> {
        val params = UrlParamsBuilder.create()
            .put("page", page)
            .put("sort", sort)
            .build()
        val body = execute({ service.getFirmGames(firmId, params) })
        // Download status is dispatched only when the response carries data. The original response
        // is returned in every case.
        ResponseUtils.getData(body)?.run {
            val model = ViewModelUtils.get(AppViewModel::class.java)
            model.dispatchDownloadStatus(list)
        }
        return body
    }
}
