/*
 * Declares endpoints for game companies. CDN reads keyed by firmId return a company's home page
 * and published games, and other reads return follower and followed-company lists. POSTs run a
 * batch follow-status check, cursor-based paging of followed companies, and the follow toggle.
 */
package app.api

import com.sellavo.play.model.entity.BaseFirmInfo
import com.sellavo.play.model.entity.CommonGameInfo
import com.sellavo.play.model.entity.FirmAttentionStatus
import com.sellavo.play.model.entity.UserItem
import com.sellavo.play.model.entity.base.ApiResult
import com.sellavo.play.model.entity.base.BaseResp
import com.sellavo.play.model.entity.base.PageInfo
import com.sellavo.play.model.entity.home.firm.FirmHomeInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * followFirm's URL fixes only m and c. The type argument is appended as the a query value, so the
 * caller's string chooses the action sent with the cid form field. In the CDN getters, the
 * argument named page fills the {cdn} path segment. followRelation takes all company ids in one
 * cids string. getFollowedFirmsByCursor leaves cursor out of the form when it is null.
 */
interface FirmApi {
    /**
     * 检查多个厂商关注状态
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&c=companyFollow&a=relation")
    @FormUrlEncoded
    suspend fun followRelation(@Field("cids") cids: String): BaseResp<List<FirmAttentionStatus>>

    /**
     * 获取厂商发布游戏列表
     */
    @Headers("domain:cdn")
    @GET("/cdn/manufacturer/{firmId}/user-company-gameList-{cdn}")
    suspend fun getFirmGames(@Path("firmId") id : Long, @Path("cdn") page: String?): BaseResp<PageInfo<CommonGameInfo>>

    /**
     * 获取用户关注的厂商列表
     */
    @Headers("domain:cdn")
    @GET("/cdn/common/userothersgamecompanyFollowList/user-others-companyFollowList-{cdn}")
    suspend fun getFollowedFirms(@Path("cdn") page: String?): ApiResult<PageInfo<BaseFirmInfo>>

    /**
     * 关注/取消关注厂商
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&c=companyFollow")
    @FormUrlEncoded
    suspend fun followFirm(@Query("a") type: String, @Field("cid") firmId:Long): BaseResp<Any>

    /**
     * 获取游戏厂商主页
     */
    @Headers("domain:cdn")
    @GET("/cdn/manufacturer/{firmId}/user-company-home-{cdn}")
    suspend fun getFirmHome(@Path("firmId") firmId: Long,@Path("cdn") page:String?): BaseResp<FirmHomeInfo>

    /**
     * 按游标获取关注的厂商
     */
    @Headers("domain:default")
    @POST("/index.php?m=user&c=companyFollow&a=home")
    @FormUrlEncoded
    suspend fun getFollowedFirmsByCursor(@Field("cursor") cursor: String?): ApiResult<PageInfo<BaseFirmInfo>>

    /**
     * 获取厂商粉丝
     */
    @Headers("domain:cdn")
    @GET("/cdn/common/usercompanyfanslist/user-company-fansList-{cdn}")
    suspend fun getFirmFans(@Path("cdn") page:String?): ApiResult<PageInfo<UserItem>>
}
