package app.repository

import app.api.MessageApi
import app.message3.AppCacheHolder
import com.sellavo.play.model.entity.MessageNumInfo
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.message.ItemGameBean
import com.sellavo.play.model.entity.message.ItemInteractionMsgBean
import com.sellavo.play.model.entity.message.ItemSystemBean
import com.sellavo.play.model.entity.message.MsgPageInfo
import com.sellavo.play.model.entity.message.MsgSettings
import kotlinx.coroutines.flow.Flow

class MessageRepository(private val service: MessageApi) : BaseRepository() {

    suspend fun setGameMsgSwitchStatus(gameId: Long, status: Int): BaseResp<Any> = execute2 {
        service.updateGameMessageStatus(gameId, status)
    }

    suspend fun getMessageNumInfo(isNetError: Boolean) {
        val messageNumInfo = execute2(isToast = false, isLoading = false) {
            service.getMessageNum()
        }
        if (messageNumInfo.isSuccess) {
            AppCacheHolder.getInstance().updateMessageNumInfo(messageNumInfo.result as MessageNumInfo, isNetError)
        }
    }

    suspend fun getGameMsgItems(gameId: Long, cursor: String): BaseResp<MsgPageInfo<ItemGameBean>> = execute2 {
        service.getGameMessages(gameId, cursor)
    }

    suspend fun removeGameNotify(gameId: Long): Boolean = execute2 {
        service.clearGameMessages(gameId)
    }.isSuccess

    suspend fun deleteGameMsg(tsId: Int): BaseResp<Any> = execute2 {
        service.deleteGameMessage(tsId)
    }

    suspend fun getSystemMsgItems(gameId: Long, cursor: String): BaseResp<MsgPageInfo<ItemSystemBean>> = execute2 {
        service.getSystemMessages(gameId, cursor)
    }

    suspend fun deleteSystemMsg(tsId: Int): BaseResp<Any> = execute2 {
        service.deleteSystemMessage(tsId)
    }

    suspend fun getInteractionMsgList(type: Int, cursor: String): BaseResp<MsgPageInfo<ItemInteractionMsgBean>> = execute2 {
        service.getInteractionMessages(type, cursor)
    }

    suspend fun deleteInteractionItem(businessId: Int, businessType: Int): BaseResp<Any> = execute2(isToast = false) {
        service.deleteMessage(businessId, businessType)
    }

    suspend fun haveReadInteractionMsg(type: Int, msgId: Int): BaseResp<Any> = execute2(isToast = false, isLoading = false) {
        service.markMessageRead(type, msgId)
    }

    suspend fun clearAllMsgNum(type: Int): BaseResp<Any> = execute2 {
        service.clearAllMessages(type)
    }

    suspend fun haveReadSystemMsg(msgId: Int, type: Int): BaseResp<Any> = execute2(isToast = false, isLoading = false) {
        service.markSystemMessageRead(msgId, type)
    }

    suspend fun haveReadGameMsg(type: Int, gameId: Long): BaseResp<Any> = execute2(isToast = false, isLoading = false) {
        service.markGameMessageRead(type, gameId)
    }

    fun getMsgSettingsList(cursor: String): Flow<ApiResult<MsgSettings>> = requestFlow {
        service.getMessageSettings(cursor)
    }

    fun setGameMsg(gameId: Long, enable: Boolean): Flow<ApiResult<Any>> = requestFlow {
        service.setGameMessageStatus(gameId, if (enable) 1 else 0)
    }

    fun setMsgConfig(key: Int, status: Boolean): Flow<ApiResult<Any>> = requestFlow {
        service.setMessageConfig(key, if (status) 1 else 0)
    }
}
