/*
 * Declares the Retrofit message-center service: message counts, settings, and three lists
 * (interaction, game and system messages), plus per-item read, delete and clear calls. Every call
 * is a suspend POST with the default domain header and returns BaseResp. The list calls send a
 * cursor form field and decode MsgPageInfo. Most paths use the msg controller, but
 * clearAllMessages, deleteMessage and getInteractionMessages use the message controller.
 */
package app.api

import com.sellavo.play.model.entity.MessageNumInfo
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.message.ItemGameBean
import com.sellavo.play.model.entity.message.ItemInteractionMsgBean
import com.sellavo.play.model.entity.message.ItemSystemBean
import com.sellavo.play.model.entity.message.MsgPageInfo
import com.sellavo.play.model.entity.message.MsgSettings

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 消息模块Api
 */
interface MessageApi {

    /**
     * 消息 获取消息量接口
     */
    @Headers(
        "domain:default"
    )
    @POST("/index.php?m=msg&c=msg&a=msgnum")
    suspend fun getMessageNum(): BaseResp<MessageNumInfo>

    /**
     * 消息 清空消息
     */
    @Headers(
        "domain:default"
    )
    @FormUrlEncoded
    @POST("/index.php?m=msg&c=message&a=clearall")
    suspend fun clearAllMessages(
        @Field("msgtype") msgtype: Int
    ): BaseResp<Any>

    /**
     * 消息 获取消息设置
     */
    @Headers(
        "domain:default"
    )
    /**
     * A null cursor is left out of the form, so the request then carries an empty form body.
     */
    @FormUrlEncoded
    @POST("/index.php?m=msg&c=msg&a=config")
    suspend fun getMessageSettings(
        @Field("cursor") cursor: String?
    ): BaseResp<MsgSettings>

    /**
     * 消息 设置消息设置状态
     */
    @Headers(
        "domain:default"
    )
    @FormUrlEncoded
    @POST("/index.php?m=msg&c=msg&a=setconfig")
    suspend fun setMessageConfig(
        @Field("param") param: Int,
        @Field("status") status: Int
    ): BaseResp<Any>

    /**
     * 消息 设置游戏消息设置状态
     */
    @Headers(
        "domain:default"
    )
    /**
     * Sends exactly the same path and fields as updateGameMessageStatus below, so either method
     * produces an identical request.
     */
    @FormUrlEncoded
    @POST("/index.php?m=msg&c=msg&a=setgamemsg")
    suspend fun setGameMessageStatus(
        @Field("gid") gid: Long,
        @Field("status") status: Int
    ): BaseResp<Any>

    /**
     * 消息 标记消息已读
     */
    @Headers(
        "domain:default"
    )
    @FormUrlEncoded
    @POST("/index.php?m=msg&c=msg&a=messageread")
    suspend fun markMessageRead(
        @Field("id") id: Int,
        @Field("mode") mode: Int
    ): BaseResp<Any>

    /**
     * 消息 删除消息
     */
    @Headers(
        "domain:default"
    )
    @FormUrlEncoded
    @POST("/index.php?m=msg&c=message&a=del")
    suspend fun deleteMessage(
        @Field("id") id: Int,
        @Field("type") type: Int
    ): BaseResp<Any>

    /**
     * 用户互动列表
     */
    @Headers(
        "domain:default"
    )
    /**
     * Sends an Int mode together with the cursor. The game and system lists instead send a Long
     * typeId.
     */
    @FormUrlEncoded
    @POST("/index.php?m=msg&c=message&a=list")
    suspend fun getInteractionMessages(
        @Field("mode") mode: Int,
        @Field("cursor") cursor: String?
    ): BaseResp<MsgPageInfo<ItemInteractionMsgBean>>

    /**
     * 消息中心游戏信息列表
     */
    @Headers(
        "domain:default"
    )
    /**
     * Here typeId goes out as a Long under the key typeId. markSystemMessageRead sends its type
     * under the lowercase key typeid.
     */
    @FormUrlEncoded
    @POST("/index.php?m=msg&c=msg&a=gamelist")
    suspend fun getGameMessages(
        @Field("typeId") typeId: Long,
        @Field("cursor") cursor: String?
    ): BaseResp<MsgPageInfo<ItemGameBean>>

    /**
     * 清空游戏信息列表
     */
    @Headers(
        "domain:default"
    )
    @FormUrlEncoded
    @POST("/index.php?m=msg&c=msg&a=delgamemsg")
    suspend fun clearGameMessages(
        @Field("gid") gid: Long
    ): BaseResp<Any>

    /**
     * 删除游戏消息
     */
    @Headers(
        "domain:default"
    )
    @FormUrlEncoded
    @POST("/index.php?m=msg&c=msg&a=gamedel")
    suspend fun deleteGameMessage(
        @Field("id") id: Int
    ): BaseResp<Any>

    /**
     * 消息中心系统消息列表
     */
    @Headers(
        "domain:default"
    )
    @FormUrlEncoded
    @POST("/index.php?m=msg&c=msg&a=systemlist")
    suspend fun getSystemMessages(
        @Field("typeId") typeId: Long,
        @Field("cursor") cursor: String?
    ): BaseResp<MsgPageInfo<ItemSystemBean>>

    /**
     * 设置游戏消息状态
     */
    @Headers(
        "domain:default"
    )
    /**
     * Produces the same request as setGameMessageStatus: the same setgamemsg path and the same gid
     * and status fields.
     */
    @FormUrlEncoded
    @POST("/index.php?m=msg&c=msg&a=setgamemsg")
    suspend fun updateGameMessageStatus(
        @Field("gid") gid: Long,
        @Field("status") status: Int
    ): BaseResp<Any>

    /**
     * 标记游戏消息已读接口
     */
    @Headers(
        "domain:default"
    )
    /**
     * Unlike markMessageRead, which sends a mode, this call sends the message id together with the
     * game's Long gid.
     */
    @FormUrlEncoded
    @POST("/index.php?m=msg&c=msg&a=gameread")
    suspend fun markGameMessageRead(
        @Field("id") id: Int,
        @Field("gid") gid: Long
    ): BaseResp<Any>

    /**
     * 删除系统消息
     */
    @Headers(
        "domain:default"
    )
    @FormUrlEncoded
    @POST("/index.php?m=msg&c=msg&a=systemdel")
    suspend fun deleteSystemMessage(
        @Field("id") id: Int
    ): BaseResp<Any>

    /**
     * 标记系统消息已读
     */
    @Headers(
        "domain:default"
    )
    /**
     * The Kotlin name typeId goes out under the form key typeid and is an Int here. The list call
     * sends typeId as a Long, so a Long from there must be narrowed to Int before it is passed in.
     */
    @FormUrlEncoded
    @POST("/index.php?m=msg&c=msg&a=systemread")
    suspend fun markSystemMessageRead(
        @Field("id") id: Int,
        @Field("typeid") typeId: Int
    ): BaseResp<Any>

}
