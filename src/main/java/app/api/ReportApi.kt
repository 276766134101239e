/*
 * Declares the Retrofit report service: reporting a comment, a game or a user, and fetching the
 * report types for a given type code. All four calls are form-encoded suspend POSTs with the
 * default domain header that return ApiResult.
 */
package app.api

import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.ListResult
import com.sellavo.play.model.entity.feedback.Type

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface ReportApi {

    /**
     * 评论举报
     */
    @Headers(
        "domain:default"
    )
    /**
     * Every identifier here, fUid included, is an Int, while reportUser sends fUid as a Long. A
     * null content is left out of the form.
     */
    @FormUrlEncoded
    @POST("/index.php?m=api&c=report&a=commentReport")
    suspend fun reportComment(
        @Field("pid") pid: Int,
        @Field("fid") fid: Int,
        @Field("cid") cid: Int,
        @Field("rid") rid: Int,
        @Field("fUid") fUid: Int,
        @Field("type") type: Int,
        @Field("content") content: String?
    ): ApiResult<Any>

    /**
     * 游戏举报
     */
    @Headers(
        "domain:default"
    )
    /**
     * gid is a Long, matching the game ids sent by the message and popcorn calls.
     */
    @FormUrlEncoded
    @POST("/index.php?m=api&c=report&a=gameReport")
    suspend fun reportGame(
        @Field("type") type: Int,
        @Field("gid") gid: Long,
        @Field("content") content: String?
    ): ApiResult<Any>

    /**
     * 用户举报
     */
    @Headers(
        "domain:default"
    )
    @FormUrlEncoded
    @POST("/index.php?m=api&c=report&a=userReport")
    suspend fun reportUser(
        @Field("type") type: Int,
        @Field("fUid") fUid: Long,
        @Field("content") content: String?
    ): ApiResult<Any>

    /**
     * 举报类型获取
     */
    @Headers(
        "domain:default"
    )
    @FormUrlEncoded
    @POST("/index.php?m=api&c=report&a=reportType")
    suspend fun getReportTypes(
        @Field("type") type: Int
    ): ApiResult<ListResult<Type>>

}
