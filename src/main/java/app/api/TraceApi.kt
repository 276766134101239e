package app.api

import com.sellavo.play.model.entity.base.IgnoreResult

import retrofit2.Call

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * None of these functions is suspend, so they can be called outside a coroutine. Each returns a
 * Call of IgnoreResult.
 */
interface TraceApi {

    /**
     * The gid is appended to the URL as a query parameter. A Call can be executed only once, so it
     * must be cloned to send the request again.
     */
    @GET("/trace/game.js")
    @Headers("userInfo:false")
    fun gameTrace(
        @Query("gid") gid: Long
    ): Call<IgnoreResult>

    @GET("/trace/search.js")
    @Headers("userInfo:false")
    fun searchTrace(
        @Query("gid") gid: Long
    ): Call<IgnoreResult>

    @GET("/trace/game_mini.js")
    @Headers("userInfo:false")
    fun gameMiniTrace(
        @Query("gid") gid: Long
    ): Call<IgnoreResult>

    @GET("/trace/search_mini.js")
    @Headers("userInfo:false")
    fun searchMiniTrace(
        @Query("gid") gid: Long
    ): Call<IgnoreResult>

    @GET("/trace/common.js")
    @Headers("userInfo:false")
    fun commonTrace(
        @Query("type") type: Int
    ): Call<IgnoreResult>

    /**
     * 记录访问公司请求
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=user&c=company&a=visit")
    fun recordCompanyVisit(
        @Field("cid") cid: Long
    ): Call<IgnoreResult>

    /**
     * All seven query values are non-null, so every one appears in the URL. The gameId argument
     * goes out as gid and the timestamp argument goes out as ts.
     */
    @GET("/trace/gsdownload.js")
    @Headers("userInfo:false")
    fun gsDownloadTrace(
        @Query("lang") lang: Int,
        @Query("gid") gameId: Long,
        @Query("country") country: String,
        @Query("source") source: Int,
        @Query("type") type: Int,
        @Query("from") from: Int,
        @Query("ts") timestamp: Long
    ): Call<IgnoreResult>

    /**
     * The package name is sent under the query key packag exactly as written, next to gid and the
     * Int update value.
     */
    @GET("/trace/download.js")
    @Headers("userInfo:false")
    fun downloadTrace(
        @Query("gid") gid: Long,
        @Query("packag") packagName: String,
        @Query("update") update: Int
    ): Call<IgnoreResult>

    /**
     * 记录访问用户
     */
    @Headers("domain:default")
    @FormUrlEncoded
    @POST("/index.php?m=user&c=my&a=visit")
    fun recordUserVisit(
        @Field("vuid") uid: Long
    ): Call<IgnoreResult>
}
