/*
 * Declares the feedback endpoints, all POSTs to the feedback controller with the default domain
 * header. They list feedback types, check read state, page through submitted feedback, and load
 * one thread's messages by fid. They also add either a new feedback entry or a reply to an
 * existing one.
 */
package app.api

import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.feedback.ChatItem
import com.sellavo.play.model.entity.feedback.Feedback
import com.sellavo.play.model.entity.feedback.TypeListResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * getFeedbackChat and addReply both address a thread through the same fid field. Nullable text
 * fields such as img, contact or network are dropped from the form when null. getFeedbackTypes and
 * checkFeedbackRead send no body fields and share the TypeListResult payload.
 */
interface FeedbackApi {

    /**
     * 获取反馈类型
     */
    @Headers("domain:default")
    @POST("/index.php?m=api&c=feedback&a=feedbackType")
    suspend fun getFeedbackTypes(): ApiResult<TypeListResult>

    /**
     * 检测反馈已读状态
     */
    @Headers("domain:default")
    @POST("/index.php?m=api&c=feedback&a=checkRead")
    suspend fun checkFeedbackRead(): ApiResult<TypeListResult>

    /**
     * 新增回复
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=api&c=feedback&a=addReply")
    suspend fun addReply(
        @Field("fid") fid: Long,
        @Field("content") content: String?,
        @Field("img") img: String?
    ): ApiResult<Any>

    /**
     * 反馈-列表
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=api&c=feedback&a=feedbackList")
    suspend fun getFeedbackList(@Field("page") page: Int): ApiResult<PageInfo<Feedback>>

    /**
     * 反馈对话情况
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=api&c=feedback&a=feedbackInfo")
    suspend fun getFeedbackChat(@Field("fid") fid: Long): ApiResult<ListResult<ChatItem>>

    /**
     * 新增反馈
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=api&c=feedback&a=addFeedback")
    suspend fun addFeedback(
        @Field("type") type: Int,
        @Field("content") content: String?,
        @Field("img") img: String?,
        @Field("contact") contact: String?,
        @Field("handset") handset: String?,
        @Field("network") network: String?,
        @Field("cdn") cdn: String?
    ): ApiResult<Any>
}
