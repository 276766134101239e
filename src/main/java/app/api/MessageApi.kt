package app.api

import com.sellavo.play.model.entity.MessageNumInfo
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.message.ItemGameBean
import com.sellavo.play.model.entity.message.ItemInteractionMsgBean
import com.sellavo.play.model.entity.message.ItemSystemBean
import com.sellavo.play.model.entity.message.MsgPageInfo
import com.sellavo.play.model.entity.message.MsgSettings

import qi.c_2
import qi.e_2
import qi.k_2
import qi.o_2

/**
 * 消息模块Api
 */
interface MessageApi {

    /**
     * 消息 获取消息量接口
     */
    @k_2(
        "domain:default"
    )
    /**
     * Most calls here use c=msg, but clearAllMessages and deleteMessage use c=message, so keep
     * that segment as written when editing paths.
     */
    @o_2("/index.php?m=msg&c=msg&a=msgnum")
    suspend fun getMessageNum(): BaseResp<MessageNumInfo>

    /**
     * 消息 清空消息
     */
    @k_2(
        "domain:default"
    )
    @e_2
    @o_2("/index.php?m=msg&c=message&a=clearall")
    suspend fun clearAllMessages(
        @c_2("msgtype") msgtype: Int
    ): BaseResp<Any>

    /**
     * 消息 获取消息设置
     */
    @k_2(
        "domain:default"
    )
    /**
     * cursor is nullable here and in every cursor-paged list below.
     */
    @e_2
    @o_2("/index.php?m=msg&c=msg&a=config")
    suspend fun getMessageSettings(
        @c_2("cursor") cursor: String?
    ): BaseResp<MsgSettings>

    /**
     * 消息 设置消息设置状态
     */
    @k_2(
        "domain:default"
    )
    @e_2
    @o_2("/index.php?m=msg&c=msg&a=setconfig")
    suspend fun setMessageConfig(
        @c_2("param") param: Int,
        @c_2("status") status: Int
    ): BaseResp<Any>

    /**
     * 消息 设置游戏消息设置状态
     */
    @k_2(
        "domain:default"
    )
    /**
     * updateGameMessageStatus posts the same path with the same gid and status fields. A change to
     * this endpoint needs the same change there.
     */
    @e_2
    @o_2("/index.php?m=msg&c=msg&a=setgamemsg")
    suspend fun setGameMessageStatus(
        @c_2("gid") gid: Long,
        @c_2("status") status: Int
    ): BaseResp<Any>

    /**
     * 消息 标记消息已读
     */
    @k_2(
        "domain:default"
    )
    @e_2
    @o_2("/index.php?m=msg&c=msg&a=messageread")
    suspend fun markMessageRead(
        @c_2("id") id: Int,
        @c_2("mode") mode: Int
    ): BaseResp<Any>

    /**
     * 消息 删除消息
     */
    @k_2(
        "domain:default"
    )
    @e_2
    @o_2("/index.php?m=msg&c=message&a=del")
    suspend fun deleteMessage(
        @c_2("id") id: Int,
        @c_2("type") type: Int
    ): BaseResp<Any>

    /**
     * 用户互动列表
     */
    @k_2(
        "domain:default"
    )
    @e_2
    @o_2("/index.php?m=msg&c=message&a=list")
    suspend fun getInteractionMessages(
        @c_2("mode") mode: Int,
        @c_2("cursor") cursor: String?
    ): BaseResp<MsgPageInfo<ItemInteractionMsgBean>>

    /**
     * 消息中心游戏信息列表
     */
    @k_2(
        "domain:default"
    )
    /**
     * typeId is a Long here and in getSystemMessages.
     */
    @e_2
    @o_2("/index.php?m=msg&c=msg&a=gamelist")
    suspend fun getGameMessages(
        @c_2("typeId") typeId: Long,
        @c_2("cursor") cursor: String?
    ): BaseResp<MsgPageInfo<ItemGameBean>>

    /**
     * 清空游戏信息列表
     */
    @k_2(
        "domain:default"
    )
    @e_2
    @o_2("/index.php?m=msg&c=msg&a=delgamemsg")
    suspend fun clearGameMessages(
        @c_2("gid") gid: Long
    ): BaseResp<Any>

    /**
     * 删除游戏消息
     */
    @k_2(
        "domain:default"
    )
    @e_2
    @o_2("/index.php?m=msg&c=msg&a=gamedel")
    suspend fun deleteGameMessage(
        @c_2("id") id: Int
    ): BaseResp<Any>

    /**
     * 消息中心系统消息列表
     */
    @k_2(
        "domain:default"
    )
    @e_2
    @o_2("/index.php?m=msg&c=msg&a=systemlist")
    suspend fun getSystemMessages(
        @c_2("typeId") typeId: Long,
        @c_2("cursor") cursor: String?
    ): BaseResp<MsgPageInfo<ItemSystemBean>>

    /**
     * 设置游戏消息状态
     */
    @k_2(
        "domain:default"
    )
    @e_2
    @o_2("/index.php?m=msg&c=msg&a=setgamemsg")
    suspend fun updateGameMessageStatus(
        @c_2("gid") gid: Long,
        @c_2("status") status: Int
    ): BaseResp<Any>

    /**
     * 标记游戏消息已读接口
     */
    @k_2(
        "domain:default"
    )
    /**
     * Marking a game message read takes both the message id and the game's gid.
     */
    @e_2
    @o_2("/index.php?m=msg&c=msg&a=gameread")
    suspend fun markGameMessageRead(
        @c_2("id") id: Int,
        @c_2("gid") gid: Long
    ): BaseResp<Any>

    /**
     * 删除系统消息
     */
    @k_2(
        "domain:default"
    )
    @e_2
    @o_2("/index.php?m=msg&c=msg&a=systemdel")
    suspend fun deleteSystemMessage(
        @c_2("id") id: Int
    ): BaseResp<Any>

    /**
     * 标记系统消息已读
     */
    @k_2(
        "domain:default"
    )
    /**
     * This sends typeId as an Int under the lowercase string "typeid". The list calls use "typeId"
     * with a Long, so the two spellings are not interchangeable.
     */
    @e_2
    @o_2("/index.php?m=msg&c=msg&a=systemread")
    suspend fun markSystemMessageRead(
        @c_2("id") id: Int,
        @c_2("typeid") typeId: Int
    ): BaseResp<Any>

}
