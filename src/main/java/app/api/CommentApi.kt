/*
 * Declares the comment service's HTTP calls for Retrofit: listing, reading, posting, editing and
 * deleting game comments and replies, plus pre-checks that return a CheckResult. Callers pass
 * numeric ids (pid, fid, comment id, reply id) and paging values, Retrofit form-encodes them into
 * the POST body, and the reply is decoded into BaseResp or ApiResult wrappers. Every call but one
 * is a suspend function and so must run in a coroutine; getCommentListCall instead hands back a
 * Call. No state is held between calls, so each request stands alone.
 */
package app.api

import com.sellavo.play.model.entity.GameCommentDetail
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.comment.CommentInfo
import com.sellavo.play.model.entity.comment.GameCommentListBean
import com.sellavo.play.model.entity.comment.MyComment
import com.sellavo.play.model.entity.comment.ReplyInfo
import com.sellavo.play.model.entity.comment.edit.CheckResult
import com.sellavo.play.model.entity.home.user.HomeDynamicPageInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * All endpoints share the /index.php path with m=comment in the query string and send the
 * domain:comment header. The wire names differ from the Kotlin parameter names: the id field
 * carries a comment id in the Comment controller but a reply id in deleteReply, and pid is named
 * platform in some methods.
 */
interface CommentApi {

    /**
     * Pages through the caller's own comments, with no user id in the body. A null cursor is left
     * out of the form body, while limit, a non-null Int, is always sent.
     */
    @POST("/index.php?m=comment&c=User&a=getMyCommentList")
    @FormUrlEncoded
    @Headers("domain:comment")
    suspend fun getMyCommentList(
        @Field("cursor") cursor: String?,
        @Field("limit") limit: Int
    ): BaseResp<PageInfo<MyComment>>

    /**
     * The action is not fixed in the path: key becomes the a query parameter appended after m and
     * c, so the caller picks which Comment action runs. If key is null, Retrofit omits a entirely
     * and the request reaches the controller with no action. pid, fid and id are always sent.
     */
    @POST("/index.php?m=comment&c=Comment")
    @FormUrlEncoded
    @Headers("domain:comment")
    suspend fun checkCommentStatus(
        @Query("a") key: String?,
        @Field("pid") pid: Int,
        @Field("fid") fid: Long,
        @Field("id") id: Long
    ): BaseResp<CheckResult>

    /**
     * 删除游戏评论
     */
    @POST("/index.php?m=comment&c=Comment&a=delComment")
    @FormUrlEncoded
    @Headers("domain:comment")
    suspend fun deleteComment(
        @Field("pid") platform: Int,
        @Field("id") cid: Long
    ): BaseResp<Any>

    /**
     * 编辑游戏评论
     */
    @POST("/index.php?m=comment&c=Comment&a=editComment")
    @FormUrlEncoded
    @Headers("domain:comment")
    suspend fun editComment(
        @Field("pid") platform: Int,
        @Field("fid") fid: Long,
        @Field("id") cid: Long,
        @Field("is_show_device") isShowDevice: Int,
        @Field("content") content: String?,
        @Field("star") star: Float,
        @Field("is_play_time") isPlayTime: Int,
        @Field("network") network: Int,
        @Field("mask") mask: Int,
        @Field("cdn") cdn: String?,
        @Field("lang_code") lang_code: String?,
        @Field("device_system_version") deviceSystemVersion: String?,
        @Field("device_name") deviceName: String?
    ): ApiResult<CommentInfo>

    /**
     * Same path, header, fields and return type as checkCommentStatus; only the method name
     * differs, so both reach the same server action whenever they are given the same key.
     */
    @POST("/index.php?m=comment&c=Comment")
    @FormUrlEncoded
    @Headers("domain:comment")
    suspend fun checkCommentForEdit(@Query("a") key: String?, @Field("pid") pid: Int, @Field("fid") fid: Long, @Field("id") id: Long): BaseResp<CheckResult>

    /**
     * Works like checkCommentStatus but against the Reply controller, again with the action taken
     * from key; the form field is id here, whereas checkBeforeReply sends cid and rid.
     */
    @POST("/index.php?m=comment&c=Reply")
    @FormUrlEncoded
    @Headers("domain:comment")
    suspend fun checkReply(@Query("a") key: String?, @Field("pid") pid: Int, @Field("fid") fid: Long, @Field("id") id: Long): BaseResp<CheckResult>

    /**
     * 发表回复前校验
     */
    @POST("/index.php?m=comment&c=Reply&a=checkBeforeReply")
    @FormUrlEncoded
    @Headers("domain:comment")
    suspend fun checkBeforeReply(
        @Field("pid") pid: Int,
        @Field("fid") fid: Long,
        @Field("cid") cid: Long,
        @Field("rid") rid: Long
    ): BaseResp<CheckResult>

    /**
     * 获取评论详情
     */
    @POST("/index.php?m=comment&c=Comment&a=getCommentDetail")
    @FormUrlEncoded
    @Headers("domain:comment")
    suspend fun getCommentDetail(
        @Field("pid") pid: Int,
        @Field("fid") fid: Long,
        @Field("cid") cid: Long,
        @Field("last_id") id: String?,
        @Field("cursor") cursor: String?,
        @Field("sort") sort: String?,
        @Field("limit") limit: Int,
        @Field("device_name") deviceName: String?,
        @Field("device_system_version") deviceSystemVersion: String?
    ): BaseResp<GameCommentDetail>

    /**
     * 发表游戏评论前调用
     */
    @POST("/index.php?m=comment&c=Comment&a=beforeCommentCheck")
    @FormUrlEncoded
    @Headers("domain:comment")
    suspend fun checkBeforeComment(
        @Field("pid") platform: Int,
        @Field("fid") fid: Long,
        @Field("id") id: Long,
        @Field("device_system_version") deviceSystemVersion: String?,
        @Field("device_name") deviceName: String?
    ): ApiResult<CheckResult>

    /**
     * 发布游戏评论
     */
    @POST("/index.php?m=comment&c=Comment&a=addComment")
    @FormUrlEncoded
    @Headers("domain:comment")
    suspend fun addComment(
        @Field("pid") pid: Int,
        @Field("fid") fid: Long,
        @Field("is_show_device") is_show_device: Int,
        @Field("content") content: String?,
        @Field("star") star: Float,
        @Field("is_play_time") isPlayTime: Int,
        @Field("network") network: Int,
        @Field("mask") mask: Int,
        @Field("cdn") cdn: String?,
        @Field("lang_code") lang_code: String?,
        @Field("device_system_version") deviceSystemVersion: String?,
        @Field("device_name") deviceName: String?
    ): ApiResult<CommentInfo>

    /**
     * Shares path, form fields and response type with getCommentList but is not suspend: it
     * returns a Retrofit Call, so nothing is sent until the caller runs execute or enqueue, and a
     * Call can run only once unless cloned. The id argument is sent as last_id next to cursor;
     * customize_tag_id and limit are non-null Ints and always sent.
     */
    @POST("/index.php?m=comment&c=Comment&a=getCommentList")
    @FormUrlEncoded
    @Headers("domain:comment")
    fun getCommentListCall(
        @Field("pid") pid: Int,
        @Field("fid") fid: Long,
        @Field("last_id") id: String?,
        @Field("cursor") cursor: String?,
        @Field("customize_tag_id") customizeId: Int,
        @Field("sort") sort: String?,
        @Field("limit") limit: Int,
        @Field("lang_code") langCode: String?,
        @Field("device_name") deviceName: String?,
        @Field("device_system_version") deviceSystemVersion: String?
    ): Call<BaseResp<GameCommentListBean>>

    /**
     * 评论列表
     */
    @POST("/index.php?m=comment&c=Comment&a=getCommentList")
    @FormUrlEncoded
    @Headers("domain:comment")
    suspend fun getCommentList(
        @Field("pid") pid: Int,
        @Field("fid") fid: Long,
        @Field("last_id") id: String?,
        @Field("cursor") cursor: String?,
        @Field("customize_tag_id") customizeId: Int,
        @Field("sort") sort: String?,
        @Field("limit") limit: Int,
        @Field("lang_code") lang_code: String?,
        @Field("device_name") deviceName: String?,
        @Field("device_system_version") deviceSystemVersion: String?
    ): BaseResp<GameCommentListBean>

    /**
     * 回复列表
     */
    @POST("/index.php?m=comment&c=Reply&a=getReplyList")
    @FormUrlEncoded
    @Headers("domain:comment")
    suspend fun getReplyList(
        @Field("pid") pid: Int,
        @Field("fid") fid: Long,
        @Field("cid") cid: Long,
        @Field("rid") rid: Long,
        @Field("sort") sort: String?,
        @Field("limit") limit: Int
    ): BaseResp<ListResult<ReplyInfo>>

    /**
     * 发表回复
     */
    @POST("/index.php?m=comment&c=Reply&a=addReply")
    @FormUrlEncoded
    @Headers("domain:comment")
    suspend fun addReply(
        @Field("pid") pid: Int,
        @Field("fid") fid: Long,
        @Field("cid") cid: Long,
        @Field("rid") rid: Long,
        @Field("content") content: String?,
        @Field("mask") mask: Int,
        @Field("cdn") cdn: String?,
        @Field("network") network: Int,
        @Field("lang_code") lang_code: String?,
        @Field("is_show_device") isShowDevice: Int,
        @Field("device_name") deviceName: String?,
        @Field("device_system_version") deviceSystemVersion: String?
    ): BaseResp<ReplyInfo>

    /**
     * 删除回复
     */
    @POST("/index.php?m=comment&c=Reply&a=delReply")
    @FormUrlEncoded
    @Headers("domain:comment")
    suspend fun deleteReply(
        @Field("pid") platform: Int,
        @Field("id") rid: Long
    ): BaseResp<Any>

    /**
     * 用户首页评论tab
     */
    @POST("/index.php?m=comment&c=User")
    @FormUrlEncoded
    @Headers("domain:comment")
    suspend fun getUserDynamicPage(
        @Query("a") key: String?,
        @Field("cursor") cursor: String?,
        @Field("limit") limit: Int,
        @Field("vuid") uid: Long
    ): BaseResp<HomeDynamicPageInfo>
}
