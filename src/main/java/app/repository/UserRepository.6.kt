package app.repository

import app.api.AppApi
import com.sellavo.play.GlobalConfig
import com.sellavo.play.arch.utils.JsonUtils
import com.sellavo.play.model.entity.AttentionGame
import com.sellavo.play.model.entity.UserItem
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.mycollection.MCActionInfo
import com.sellavo.play.model.entity.order.OrderInfo
import com.sellavo.play.model.entity.settings.PrivacySetting
import com.sellavo.play.model.entity.user.RealNameInfo
import com.sellavo.play.model.entity.user.RealNameResult
import com.sellavo.play.model.entity.user.SdkUserInfo
import kotlinx.coroutines.flow.Flow

/**
 * Flow-returning calls go through requestFlow; suspend calls return BaseResp through execute.
 */
class UserRepository(private val api: AppApi) : BaseRepository() {

    fun getApi(): AppApi = api

    suspend fun getUserSdkToken(token: String?): BaseResp<SdkUserInfo> =
        execute({ getApi().getSdkToken(token) }, false, false)

    fun getRealNameInfo(): Flow<ApiResult<RealNameInfo>> = requestFlow { getApi().getRealNameInfo() }

    fun realName(name: String, idCard: String): Flow<ApiResult<RealNameResult>> =
        requestFlow { getApi().submitRealName(name, idCard, GlobalConfig.cdnIp) }

    fun getPhoneCode(area: String, mobile: String, type: Int, uid: String, token: String?): Flow<ApiResult<Any>> = requestFlow {
        getApi().getBindCode(area, mobile, type, uid, token)
    }

    fun getMyAttentionGameList(cursor: String): Flow<ApiResult<PageInfo<AttentionGame>>> = requestFlow {
        var apiResult = getApi().getGameFollowList(cursor)
        // Only successful pages get their items corrected before being handed on
        if (apiResult.isSuccess) {
            // A successful response with a null result is passed on unchanged; only a non-null
            // page has its list replaced by the merged one.
            apiResult.result?.apply {
                list = mergeGameStatus(list)
                apiResult.result = this
            }
        }
        // This also runs for failed responses, so the logged JSON can be of a null or uncorrected
        // result.
        logger.y("我的关注游戏列表校正数据：${JsonUtils.object2json(apiResult.result)}")
        apiResult
    }

    fun getMyAttentionUserList(cursor: String): Flow<ApiResult<PageInfo<UserItem>>> = requestFlow {
        var apiResult = getApi().getFollowList(cursor)
        // Only successful pages get their items corrected before being handed on
        if (apiResult.isSuccess) {
            // As with games, a null result on success skips the merge, and the page object itself
            // is kept with only its list swapped.
            apiResult.result?.apply {
                list = mergeUserStatus(list)
                apiResult.result = this
            }
        }
        // Logs whatever result is returned, corrected or not, since it runs outside the success
        // check.
        logger.y("我的关注用户列表校正数据：${JsonUtils.object2json(apiResult.result)}")
        apiResult
    }

    fun privacySettings(): Flow<ApiResult<PrivacySetting>> = requestFlow { getApi().getPrivacySettings() }

    suspend fun modifyUserNick(nick: String?): BaseResp<Any> =
        execute({ getApi().setNickname(nick, GlobalConfig.cdnIp) })

    suspend fun refund(orderId: String?, reason: String?): BaseResp<Any> =
        execute({ getApi().addRefund(orderId, reason) })

    /**
     * 获取订单的详情
     */
    suspend fun getOrderDetail(orderId: String?): BaseResp<OrderInfo> =
        execute({ getApi().getOrderDetail(orderId) }, true, false)

    suspend fun getMyCollectionActionList(
        collectionId: String?
    ): BaseResp<PageInfo<MCActionInfo>> = execute({ getApi().getHuodongCollection(collectionId) })
}
