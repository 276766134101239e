/*
 * Declares the Retrofit popcorn service: user info, a per-game frequent-play reward, account
 * binding, transferring popcorn out, and paged records. Every call sends the popcorn domain
 * header. Unlike the home and message services, every call decodes into ApiResult rather than
 * BaseResp.
 */
package app.api

import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.popcorn.BindUser
import com.sellavo.play.model.entity.popcorn.PopcornInfo
import com.sellavo.play.model.entity.popcorn.PopcornRecord
import com.sellavo.play.model.entity.popcorn.RewardPopcorn
import com.sellavo.play.model.entity.popcorn.TransferResult

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface PopcornApi {

    /**
     * 煎爆米花用户信息接口
     */
    @Headers(
        "domain:popcorn"
    )
    @POST("/index.php?m=bmh&c=bmh&a=Userinfo")
    suspend fun getPopcornInfo(): ApiResult<PopcornInfo>

    /**
     * 煎爆米花常玩游戏奖励
     */
    @Headers(
        "domain:popcorn"
    )
    @FormUrlEncoded
    @POST("/index.php?m=bmh&c=bmh&a=RewardOfOftenPlay")
    suspend fun claimFrequentPlayReward(
        @Field("gid") gid: Long
    ): ApiResult<RewardPopcorn>

    /**
     * 绑定信息提交接口
     */
    @Headers(
        "domain:popcorn"
    )
    /**
     * buid, bnick and cdn are non-null and always sent. btype, btoken and baccesstoken are
     * nullable, and Retrofit drops any of them that is null from the form.
     */
    @FormUrlEncoded
    @POST("/index.php?m=bmh&c=bmh&a=BindUser")
    suspend fun bindUser(
        @Field("buid") buid: String,
        @Field("bnick") bnick: String,
        @Field("btype") btype: String?,
        @Field("btoken") btoken: String?,
        @Field("baccesstoken") baccesstoken: String?,
        @Field("cdn") cdn: String
    ): ApiResult<BindUser>

    /**
     * 煎爆米花转出接口
     */
    @Headers(
        "domain:popcorn"
    )
    /**
     * All five fields are non-null, so the form always contains every key. The time and nonce
     * strings come from the caller and are not generated here.
     */
    @FormUrlEncoded
    @POST("/index.php?m=bmh&c=bmh&a=transfer")
    suspend fun transferPopcorn(
        @Field("act") act: String,
        @Field("time") time: String,
        @Field("num") num: Int,
        @Field("nonce") nonce: String,
        @Field("cdn") cdn: String
    ): ApiResult<TransferResult>

    /**
     * 煎爆米花记录页面接口
     */
    @Headers(
        "domain:popcorn"
    )
    /**
     * Unlike the cursor-based message lists, records are paged by an Int page number and decoded
     * into PageInfo.
     */
    @FormUrlEncoded
    @POST("/index.php?m=bmh&c=bmh&a=UserRecord")
    suspend fun getPopcornRecords(
        @Field("type") type: Int,
        @Field("page") page: Int
    ): ApiResult<PageInfo<PopcornRecord>>

}
